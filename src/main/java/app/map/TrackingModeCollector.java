package app.map;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.beacon3.TrackingMode;

/**
 * Applies a tracking mode. The sensor listener is always unregistered first and registered again
 * only for the heading mode, so a mode switch never leaves a stale registration.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$2", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class TrackingModeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object mode;
    public final FieldMapController holder;

    public TrackingModeCollector(FieldMapController fieldMapController, kotlin.coroutines.Continuation<? super TrackingModeCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        TrackingMode trackingMode = (TrackingMode) this.mode;
        FieldMapController fieldMapController = this.holder;
        SensorManager sensorManager = fieldMapController.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(fieldMapController);
        }
        // Branches on ordinal, so reordering the TrackingMode constants changes behaviour. Any
        // ordinal above 2 only unregisters the listener.
        int ordinal = trackingMode.ordinal();
        if (ordinal == 0) {
            this.holder.headingEnabled = false;
        } else if (ordinal == 1) {
            fieldMapController.headingEnabled = false;
            com.google.android.gms.maps.GoogleMap map = fieldMapController.googleMap;
            if (map != null) {
                // Recentres using the map's current w value rather than lastHeading, so no compass
                // heading is applied.
                fieldMapController.updateCamera(map.getCameraPosition().bearing);
            }
        } else if (ordinal == 2) {
            fieldMapController.headingEnabled = true;
            Sensor sensor = fieldMapController.rotationSensor;
            if (sensor != null) {
                SensorManager rotationSensorManager = fieldMapController.sensorManager;
                if (rotationSensorManager != null) {
                    // Rate 1 is SensorManager.SENSOR_DELAY_GAME.
                    rotationSensorManager.registerListener(fieldMapController, sensor, 1);
                }
            }
            // Applies the last known heading right away instead of waiting for the next sensor
            // event.
            fieldMapController.updateCamera(fieldMapController.lastHeading);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        TrackingModeCollector trackingModeCollector = new TrackingModeCollector(this.holder, (kotlin.coroutines.Continuation) continuation);
        trackingModeCollector.mode = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) trackingModeCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TrackingModeCollector) (Object) create((TrackingMode) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
