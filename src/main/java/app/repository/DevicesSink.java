package app.repository;

import java.util.List;

public final class DevicesSink extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DevicesRepositoryImpl repository;

    public DevicesSink(DevicesRepositoryImpl devicesRepositoryImpl) {
        super(1);
        this.repository = devicesRepositoryImpl;
    }

    /**
     * Pushes each received device list into the repository's devicesSubject, unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        this.repository.devicesSubject.onNext(it);
        return kotlin.Unit.INSTANCE;
    }
}
