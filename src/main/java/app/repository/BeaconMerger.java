/*
 * Folds an incoming device list into the owner's devicesById map, then returns the map's values
 * run through yd.s_2.E1 and yd.s_2.D1. For an id already present, the stored object is kept and
 * only takes the new name and profileType; an unseen id is stored as given.
 */
package app.repository;

import core.model.Device;
import core.model.DeviceSnapshot;

import java.util.LinkedHashMap;
import java.util.List;

public final class BeaconMerger extends le.k_2 implements ke.l {
    public final DevicesRepositoryImpl owner;

    public BeaconMerger(DevicesRepositoryImpl devicesRepositoryImpl) {
        super(1);
        this.owner = devicesRepositoryImpl;
    }

    @Override
    public final Object m(Object obj) {
        List<Device> list = (List) obj;
        le.i_2.f(list, "it");
        LinkedHashMap linkedHashMap = this.owner.devicesById;
        for (Device device : list) {
            boolean containsKey = linkedHashMap.containsKey(device.id);
            String id = device.id;
            if (containsKey) {
                Device existing = (Device) linkedHashMap.get(id);
                if (existing != null) {
                    existing.name = device.name;
                }
                Device current = (Device) linkedHashMap.get(id);
                if (current != null) {
                    DeviceSnapshot.ProfileType profileType = device.profileType;
                    le.i_2.f(profileType, "<set-?>");
                    current.profileType = profileType;
                }
            } else {
                // A new id goes to the end of the LinkedHashMap's order; known ids keep their
                // first place.
                linkedHashMap.put(id, device);
            }
        }
        return yd.s_2.D1(yd.s_2.E1(linkedHashMap.values()));
    }
}
