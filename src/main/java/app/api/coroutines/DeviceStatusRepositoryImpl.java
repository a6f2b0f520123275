package app.api.coroutines;

import a1.i0_2;

import app.api2.ServiceLocator;
import app.functions.MapperFunction;
import app.repository.DeviceStatusRepository;

import c3.s_2;

import core.model.DeviceSnapshot;
import core.model.DeviceStatusWrapper;

import de.mimetro.api.account.model.ApiDeviceStatus;

public final class DeviceStatusRepositoryImpl implements DeviceStatusRepository {
    public final ServiceLocator api;

    @Override
    public final jd.a_2 fetchDeviceStatuses() {
        return i0_2.J(new DeviceStatusSuspend(this, null));
    }

    @Override
    public final fd.b_2 fetchUserProfileFromNFC() {
        return s_2.K(new DecoupleUserSuspend(this, null));
    }

    @Override
    public final jd.l observeDeviceStatus(DeviceSnapshot.ProfileType userType, ApiDeviceStatus apiDeviceStatus) {
        final DeviceStatusWrapper status = new DeviceStatusWrapper(apiDeviceStatus);
        jd.a_2 source = i0_2.J(new UserRequestSuspend(status, this, null));
        UserProfileMapper profileMapper = new UserProfileMapper(this, userType, apiDeviceStatus);
        // Uses kind 1 of MapperFunction, while the machines fetch uses kind 0.
        MapperFunction mapper = new MapperFunction(profileMapper, 1);
        return new jd.l<>(source, mapper);
    }

    public DeviceStatusRepositoryImpl(ServiceLocator api) {
        this.api = api;
    }
}
