/*
 * Maps each device in a list to a copy whose positions are passed through
 * c3.NotificationExtras.filterPositions, using the repository's timestamp provider and current
 * cache TTL. A device without positions gets a copy with a null position list. The output keeps
 * the input's size and order.
 */
package app.repository;

import app.beacon.DateFormatter;
import core.model.Device;

import java.util.ArrayList;
import java.util.List;

public final class ProcessedBeaconMapper extends le.k_2 implements ke.l {
    public final DevicesRepositoryImpl repository;

    public ProcessedBeaconMapper(DevicesRepositoryImpl devicesRepositoryImpl) {
        super(1);
        this.repository = devicesRepositoryImpl;
    }

    @Override
    public final Object m(Object obj) {
        List list = (List) obj;
        le.Intrinsics.f(list, "it");
        ArrayList arrayList = new ArrayList(yd.m_2.V0(list));

        for (Device device : (Iterable<Device>) list) {
            List positions = device.positions;
            List sanitizedPositions = null;

            if (positions != null) {
                List positionList = yd.s_2.E1(positions);
                DevicesRepositoryImpl repository = this.repository;
                DateFormatter dateFormatter = repository.timestampProvider;
                // The TTL is read again for every device, so a change during the loop affects the
                // devices that follow it.
                Long ttl = repository.cacheTtl.H();

                // falls back to one day in milliseconds
                sanitizedPositions = c3.NotificationExtras.filterPositions(positionList, dateFormatter, ttl == null ? 86400000L : ttl.longValue());
            }

            arrayList.add(Device.copy(device, null, sanitizedPositions, 111));
        }

        return arrayList;
    }
}
