/*
 * Takes a device list and a CoreTokens value, and returns only the devices whose poiId differs
 * from the poiId that the repository's tokenMetadataParser extracts from those tokens. The list
 * must come first and the tokens second. Device order is kept, and the result is a new list.
 */
package app.repository;

import core.model.CoreTokens;
import core.model.Device;

import java.util.ArrayList;
import java.util.List;

public final class BeaconMergeCombiner<T1, T2, R> implements ad.b_2 {
    public final DevicesRepositoryImpl repository;

    public BeaconMergeCombiner(DevicesRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object t, Object u) {
        le.Intrinsics.g(t, "t");
        le.Intrinsics.g(u, "u");
        CoreTokens tokens = (CoreTokens) u;
        List remoteDevices = (List) t;
        String poiId = this.repository.tokenMetadataParser.parse(tokens).poiId;
        ArrayList filteredDevices = new ArrayList();

        for (Object element : remoteDevices) {
            Device device = (Device) element;
            if (!le.Intrinsics.a(device.poiId, poiId)) {
                filteredDevices.add(element);
            }
        }

        return filteredDevices;
    }
}
