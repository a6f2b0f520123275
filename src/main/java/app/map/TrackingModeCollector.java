/*
 * Applies an emitted TrackingMode to the map controller by its ordinal. The controller is always
 * unregistered from sensorManager first. Ordinal 0 disables heading, and 1 disables heading and
 * recentres on the map's current bearing. Ordinal 2 enables heading, registers the controller for
 * rotationSensor and recentres on lastHeading. create stores each mode in a fresh instance, and
 * invoke runs it at once.
 */
package app.map;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.beacon3.TrackingMode;
import com.google.android.gms.maps.GoogleMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$2", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class TrackingModeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emitted TrackingMode stored by create; a null value throws NullPointerException at
    // ordinal().
    public Object mode;
    public final MapController holder;

    public TrackingModeCollector(MapController fieldMapController, Continuation<? super TrackingModeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TrackingMode trackingMode = (TrackingMode) this.mode;
        MapController fieldMapController = this.holder;
        SensorManager sensorManager = fieldMapController.sensorManager;
        if (sensorManager != null) {
            // Unregistering first means each mode change starts with no sensor listener, so only
            // ordinal 2 leaves the controller registered afterwards.
            sensorManager.unregisterListener(fieldMapController);
        }
        int ordinal = trackingMode.ordinal();
        // Ordinal 0 only clears headingEnabled, without recentring.
        if (ordinal == 0) {
            this.holder.headingEnabled = false;
        } else if (ordinal == 1) {
            fieldMapController.headingEnabled = false;
            GoogleMap map = fieldMapController.googleMap;
            if (map != null) {
                // Recentres using the map's current bearing rather than lastHeading, so no compass
                // heading is applied.
                fieldMapController.updateCamera(map.getCameraPosition().bearing);
            }
        } else if (ordinal == 2) {
            fieldMapController.headingEnabled = true;
            Sensor sensor = fieldMapController.rotationSensor;
            // Registration needs both rotationSensor and sensorManager. Without either,
            // headingEnabled is still true and the camera still recentres.
            if (sensor != null) {
                SensorManager rotationSensorManager = fieldMapController.sensorManager;
                if (rotationSensorManager != null) {
                    rotationSensorManager.registerListener(fieldMapController, sensor, 1);
                }
            }
            // Recentres with the last stored heading rather than waiting for a sensor event.
            fieldMapController.updateCamera(fieldMapController.lastHeading);
        }
        // Ordinals above 2 leave the controller unregistered and headingEnabled unchanged.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        TrackingModeCollector trackingModeCollector = new TrackingModeCollector(this.holder, (Continuation) continuation);
        trackingModeCollector.mode = value;
        return (Continuation<Unit>) (Continuation) trackingModeCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds the per-emission instance with the mode and calls invokeSuspend on it with Unit,
        // so the whole body runs before invoke returns.
        return ((TrackingModeCollector) (Object) create((TrackingMode) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
