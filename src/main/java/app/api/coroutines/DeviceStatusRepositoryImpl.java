/*
 * Exposes device status and user profile calls as RxJava types by wrapping suspend blocks in
 * rxSingle and rxCompletable. Each call returns a cold source, so the request runs once per
 * subscription. Only observeDeviceStatus maps its result, turning the fetched user into a
 * DeviceSnapshot with the caller's profile type and status.
 */
package app.api.coroutines;

import kotlinx.coroutines.rx2.RxSingleKt;

import app.api2.ServiceLocator;
import app.functions.MapperFunction;
import app.repository.DeviceStatusRepository;

import kotlinx.coroutines.rx2.RxCompletableKt;

import core.model.DeviceSnapshot;
import core.model.DeviceStatusWrapper;

import de.mimetro.api.account.model.ApiDeviceStatus;

public final class DeviceStatusRepositoryImpl implements DeviceStatusRepository {
    public final ServiceLocator api;

    @Override
    public final io.reactivex.Single fetchDeviceStatuses() {
        // The result reaches subscribers unmapped.
        return RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new DeviceStatusSuspend(this, null));
    }

    @Override
    public final io.reactivex.Completable fetchUserProfileFromNFC() {
        // Carries no value; only completion or an error reaches the subscriber.
        return RxCompletableKt.rxCompletable(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new DecoupleUserSuspend(this, null));
    }

    @Override
    public final io.reactivex.internal.operators.single.SingleMap observeDeviceStatus(DeviceSnapshot.ProfileType userType, ApiDeviceStatus apiDeviceStatus) {
        // The request block sees the wrapped status, while the mapper below keeps the raw status
        // for its category and resource id.
        final DeviceStatusWrapper status = new DeviceStatusWrapper(apiDeviceStatus);
        io.reactivex.Single source = RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new UserRequestSuspend(status, this, null));
        UserProfileMapper profileMapper = new UserProfileMapper(this, userType, apiDeviceStatus);
        // The kind argument 1 is passed through to MapperFunction.
        MapperFunction mapper = new MapperFunction(profileMapper, 1);
        return new io.reactivex.internal.operators.single.SingleMap<>(source, mapper);
    }

    public DeviceStatusRepositoryImpl(ServiceLocator api) {
        this.api = api;
    }
}
