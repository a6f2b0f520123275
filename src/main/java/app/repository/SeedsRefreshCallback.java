/*
 * The list's contents are ignored; each call, even with an empty list, stores the timestamp
 * provider's current time on the device DAO through updateTimestamp.
 */
package app.repository;

import java.util.List;

public final class SeedsRefreshCallback extends le.k_2 implements ke.l {
    public final DevicesRepositoryImpl repository;

    public SeedsRefreshCallback(DevicesRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object m(Object obj) {
        List list = (List) obj;
        DevicesRepositoryImpl devicesRepositoryImpl = this.repository;
        devicesRepositoryImpl.deviceDao.updateTimestamp(devicesRepositoryImpl.timestampProvider.currentTime());
        return xd.Unit.INSTANCE;
    }
}
