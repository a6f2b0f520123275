package app.map;

import android.os.RemoteException;

import app.beacon3.Device;
import app.map.gps.GpsTrackManager;
import app.ui.clicks.ConsumerAdapter;
import app.viewmodel2.Outcome;
import com.google.android.gms.internal.firebase_auth_api.s0_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Handles one device-load outcome. On success it colours and draws the devices and registers the
 * cluster click listener again; on failure it only logs.
 */
@de.e_2(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$4", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class DevicesLoadCollector extends de.h_2 implements ke.p_2 {
    public Object result;
    public final FieldMapController holder;

    public DevicesLoadCollector(FieldMapController fieldMapController, be.d_2<? super DevicesLoadCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object o(Object value) {
        x2.c_2.U(value);
        Outcome outcome = (Outcome) this.result;
        FieldMapController fieldMapController = this.holder;
        if (outcome instanceof Outcome.OutcomeSuccess) {
            GpsTrackManager gpsTrackManager = fieldMapController.overlayManager;
            if (gpsTrackManager != null) {
                // Sorting by id makes each device's palette index depend only on the ids in the
                // list.
                List sortedDevices = yd.s_2.A1((Iterable) ((Outcome.OutcomeSuccess) outcome).value, new DeviceIdComparator<>());
                Iterator deviceIterator = sortedDevices.iterator();
                int index = 0;
                while (deviceIterator.hasNext()) {
                    Object next = deviceIterator.next();
                    int nextIndex = index + 1;
                    // index becomes negative only after int overflow. That case ends in a throw.
                    if (index < 0) {
                        n4.u0_2.g0();
                        throw null;
                    }
                    Device device = (Device) next;
                    // Give each device a stable color from the palette
                    LinkedHashMap deviceColors = gpsTrackManager.deviceColors;
                    String id = device.id;
                    Object color = deviceColors.get(id);
                    // A colour stored once in deviceColors is kept on later loads, even if the
                    // device's sorted index changes.
                    if (color == null) {
                        int[] palette = gpsTrackManager.context.getResources().getIntArray(2130903041);
                        // The index wraps around the palette: with 8 colours, index 10 takes
                        // colour 2, the same colour as index 2. An empty palette makes the modulo
                        // throw ArithmeticException.
                        color = palette[index % palette.length];
                        deviceColors.put(id, color);
                    }
                    device.color = ((Number) color).intValue();
                    index = nextIndex;
                }
                // All colours are assigned before any drawing starts. Only ONLINE devices get
                // drawDevice, but positions are drawn for every status.
                for (Device device : (List<Device>) sortedDevices) {
                    if (device.status == Device.Status.ONLINE) {
                        gpsTrackManager.drawDevice(device, false);
                    }
                }
                for (Device device : (List<Device>) sortedDevices) {
                    if (device.position != null) {
                        // indexOf returns the first equal device, so this is the sorted position
                        // unless two devices compare equal.
                        gpsTrackManager.drawPosition(device, false, sortedDevices.indexOf(device));
                    }
                }
            }
            x2.a_2 map = fieldMapController.googleMap;
            if (map != null) {
                // The listener is set again on every success, even when overlayManager is null.
                ConsumerAdapter listener = new ConsumerAdapter(fieldMapController.clusterClickListener, 2);
                y2.b_2 delegate = map.a;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    delegate.P0(new x2.f_2(listener));
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
            }
        } else if ((outcome instanceof Outcome.OutcomeFailure)
                && fieldMapController.overlayManager != null) {
            // A failure is logged only while overlayManager exists; otherwise it is dropped.
            Throwable error = ((Outcome.OutcomeFailure) outcome).error;
            si.a_2.a.d(error);
        }
        return xd.o_2.a;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> continuation) {
        DevicesLoadCollector devicesLoadCollector = new DevicesLoadCollector(this.holder, (be.d_2) continuation);
        devicesLoadCollector.result = value;
        return (be.d_2<xd.o_2>) (be.d_2) devicesLoadCollector;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        return ((DevicesLoadCollector) e((Outcome) value, (be.d_2) continuation)).o(xd.o_2.a);
    }
}
