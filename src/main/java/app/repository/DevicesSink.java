/*
 * The entry point m takes a device list, hands it to the repository's devicesSubject through its d
 * method, and returns Unit.
 */
package app.repository;

import java.util.List;

public final class DevicesSink extends le.k_2 implements ke.l {
    public final DevicesRepositoryImpl repository;

    public DevicesSink(DevicesRepositoryImpl devicesRepositoryImpl) {
        super(1);
        this.repository = devicesRepositoryImpl;
    }

    @Override
    public final Object m(Object obj) {
        List it = (List) obj;
        this.repository.devicesSubject.d(it);
        return xd.Unit.INSTANCE;
    }
}
