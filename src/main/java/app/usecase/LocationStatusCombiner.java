/*
 * Builds a Device from four combined values: the tracking flag, a list of positions, the latest
 * position and a device snapshot. The latest position is appended to a copy of the list only while
 * tracking is enabled and only when it is not the lastLocation placeholder, which is compared by
 * identity.
 */
package app.usecase;

import app.beacon3.Device;
import core.model.CoreDevice;
import core.model.CorePosition;
import core.model.DeviceSnapshot;

import java.util.ArrayList;
import java.util.List;

public final class LocationStatusCombiner<T1, T2, T3, T4, R> implements io.reactivex.functions.Function4<T1, T2, T3, T4, R> {
    public final CorePosition lastLocation;

    public LocationStatusCombiner(CorePosition corePosition) {
        this.lastLocation = corePosition;
    }

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        DeviceSnapshot deviceSnapshot = (DeviceSnapshot) t4;
        CorePosition corePosition = (CorePosition) t3;
        List list = (List) t2;
        boolean enabled = (Boolean) t1;
        // The placeholder position means that no real position has been received yet.
        boolean changed = corePosition != this.lastLocation;
        if (enabled && changed) {
            ArrayList list2 = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(list);
            list = list2;
            list2.add(corePosition);
        }
        if (!changed) {
            corePosition = null;
        }
        // If the latest position is real, it is used. Otherwise the last list entry is used, or
        // null for an empty list; for example, the placeholder with the list [a, b] gives b.
        CorePosition corePosition2 = corePosition == null ? (CorePosition) kotlin.collections.CollectionsKt.lastOrNull(list) : corePosition;
        // The state is always ONLINE here.
        CoreDevice coreDevice = new CoreDevice(deviceSnapshot.id, CoreDevice.DeviceState.ONLINE, deviceSnapshot.type, corePosition2, list, deviceSnapshot.name);
        return (R) new Device(coreDevice);
    }
}
