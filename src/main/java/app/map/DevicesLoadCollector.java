/*
 * Handles the Outcome of loading the device list. On success it sorts the devices by id, gives
 * each a color cached per id in the GPS track manager, draws the online devices and then every
 * device with a position, and sets the marker click listener on the map. On failure the error is
 * logged through Timber, but only while overlayManager is set. create stores each Outcome in a
 * fresh instance, and invoke runs it at once.
 */
package app.map;

import android.os.RemoteException;

import app.beacon3.Device;
import app.map.gps.GpsTrackManager;
import app.ui.clicks.ConsumerAdapter;
import app.viewmodel2.Outcome;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.google.android.gms.maps.GoogleMap;
import timber.log.Timber;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@DebugMetadata(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$4", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class DevicesLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the Outcome passed to create; invokeSuspend reads it once.
    public Object result;
    public final MapController holder;

    public DevicesLoadCollector(MapController fieldMapController, Continuation<? super DevicesLoadCollector> continuation) {
        super(2, (Continuation) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Outcome outcome = (Outcome) this.result;
        MapController fieldMapController = this.holder;
        if (outcome instanceof Outcome.OutcomeSuccess) {
            GpsTrackManager gpsTrackManager = fieldMapController.overlayManager;
            if (gpsTrackManager != null) {
                // Sorting by id gives a given set of devices the same indices, and so the same
                // first-seen colors, whatever order the load returns them in.
                List sortedDevices = CollectionsKt.sortedWith((Iterable) ((Outcome.OutcomeSuccess) outcome).value, new DeviceIdComparator<>());
                Iterator deviceIterator = sortedDevices.iterator();
                int index = 0;
                while (deviceIterator.hasNext()) {
                    Object next = deviceIterator.next();
                    int nextIndex = index + 1;
                    // index goes negative only after integer overflow, where throwIndexOverflow
                    // throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Device device = (Device) next;
                    // Give each device a stable color from the palette
                    LinkedHashMap deviceColors = gpsTrackManager.deviceColors;
                    String id = device.id;
                    Object color = deviceColors.get(id);
                    // A color is picked only the first time an id is seen and is then cached in
                    // deviceColors. Later loads keep it even if the device's place in the sorted
                    // list changes. Example: with a 4-entry palette and sorted ids [a, b, c, d,
                    // e], e gets palette[4 % 4] = palette[0], the same color as a.
                    if (color == null) {
                        int[] palette = gpsTrackManager.context.getResources().getIntArray(2130903041);
                        color = palette[index % palette.length];
                        deviceColors.put(id, color);
                    }
                    // The cached value is boxed as an Integer and unboxed here through Number.
                    device.color = ((Number) color).intValue();
                    index = nextIndex;
                }
                // Only devices whose status is ONLINE go to drawDevice, and all of them are drawn
                // before any position is drawn.
                for (Device device : (List<Device>) sortedDevices) {
                    if (device.getStatus() == Device.Status.ONLINE) {
                        gpsTrackManager.drawDevice(device, false);
                    }
                }
                for (Device device : (List<Device>) sortedDevices) {
                    if (device.position != null) {
                        // indexOf finds the device's place in the sorted list by equals. That
                        // matches the index used for its color unless an equal device occurs
                        // earlier in the list.
                        gpsTrackManager.drawPosition(device, false, sortedDevices.indexOf(device));
                    }
                }
            }
            // The click listener is set on every successful load, whether or not overlayManager
            // exists.
            GoogleMap map = fieldMapController.googleMap;
            if (map != null) {
                ConsumerAdapter listener = new ConsumerAdapter(fieldMapController.clusterClickListener, 2);
                GoogleMap delegate = map;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    delegate.setOnMarkerClickListener(listener);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        } else if ((outcome instanceof Outcome.OutcomeFailure)
                && fieldMapController.overlayManager != null) {
            Throwable error = ((Outcome.OutcomeFailure) outcome).error;
            Timber.e(error);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each emission gets its own instance that shares holder and stores the Outcome in result.
        DevicesLoadCollector devicesLoadCollector = new DevicesLoadCollector(this.holder, (Continuation) continuation);
        devicesLoadCollector.result = value;
        return (Continuation<Unit>) (Continuation) devicesLoadCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DevicesLoadCollector) (Object) create((Outcome) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
