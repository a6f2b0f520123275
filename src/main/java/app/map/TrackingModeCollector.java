package app.map;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.beacon3.TrackingMode;

/**
 * Applies a tracking mode. The sensor listener is always unregistered first and registered again
 * only for the heading mode, so a mode switch never leaves a stale registration.
 */
@de.e_2(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$2", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class TrackingModeCollector extends de.h_2 implements ke.p_2 {
    public Object mode;
    public final FieldMapController holder;

    public TrackingModeCollector(FieldMapController fieldMapController, be.d_2<? super TrackingModeCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object o(Object result) {
        x2.c_2.U(result);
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
            x2.a_2 map = fieldMapController.googleMap;
            if (map != null) {
                // Recentres using the map's current w value rather than lastHeading, so no compass
                // heading is applied.
                fieldMapController.updateCamera(map.b().w);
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
        return xd.o_2.a;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> continuation) {
        TrackingModeCollector trackingModeCollector = new TrackingModeCollector(this.holder, (be.d_2) continuation);
        trackingModeCollector.mode = value;
        return (be.d_2<xd.o_2>) (be.d_2) trackingModeCollector;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        return ((TrackingModeCollector) e((TrackingMode) value, (be.d_2) continuation)).o(xd.o_2.a);
    }
}
