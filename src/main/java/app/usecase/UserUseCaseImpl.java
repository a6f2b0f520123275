package app.usecase;

import com.google.android.gms.internal.measurement.x7_2;

import app.beacon3.DeviceKind;
import app.data.ProfileEntity;
import app.repository.FieldsStateStore;

/**
 * User use case over FieldsStateStore. Each suspend method waits on the store call and discards
 * its result.
 */
public final class UserUseCaseImpl implements UserUseCase {
    public final FieldsStateStore userRepository;
    public final xd.k_2 powerSupplyReceiverEnabled;

    public UserUseCaseImpl(FieldsStateStore userRepository) {
        le.Intrinsics.f(userRepository, "userRepository");
        this.userRepository = userRepository;
        // observePowerSupplyReceiverEnabled returns this holder's value, which combines device
        // kind with the stored receiver flag.
        this.powerSupplyReceiverEnabled = c3.r_2.E(new ke.a_2() {
            @Override
            public final Object invoke() {
                UserUseCaseImpl userUseCaseImpl = UserUseCaseImpl.this;
                DeviceKindFlow deviceKindFlow = userUseCaseImpl.observeDeviceKind();
                kotlinx.coroutines.flow.Flow receiverFlow = c3.s_2.h(a5.a_2.h(userUseCaseImpl.userRepository.observePowerSupplyReceiverEnabled()));
                // The null continuation is never resumed here; g makes a new instance with the
                // real continuation for each pair.
                PowerSupplyReceiverEnabled transform = new PowerSupplyReceiverEnabled(null);
                return new kotlinx.coroutines.flow.c0_2(deviceKindFlow, receiverFlow, transform);
            }
        });
    }

    @Override
    public final Object fetchUser(be.Continuation<? super xd.o_2> continuation) {
        Object result = a9.r_2.c(this.userRepository.fetchUser(), continuation);
        // The suspension marker is passed through so the caller resumes later. A completed result
        // is replaced, so the store's value is lost.
        return result == ce.a_2.COROUTINE_SUSPENDED ? result : xd.o_2.a;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Boolean> observePowerSupplyReceiverEnabled() {
        return (kotlinx.coroutines.flow.Flow) this.powerSupplyReceiverEnabled.getValue();
    }

    @Override
    public final DeviceKindFlow observeDeviceKind() {
        // Each call builds a new DeviceKindFlow over the store's device-kind source.
        DeviceKindFlow deviceKindFlow = new DeviceKindFlow(a5.a_2.h(this.userRepository.observeDeviceKind()));
        return deviceKindFlow;
    }

    @Override
    public final void setActive(boolean active) {
        this.userRepository.setActive(active);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Boolean> observeActive() {
        return c3.s_2.h(a5.a_2.h(this.userRepository.observeActive()));
    }

    @Override
    public final boolean isActive() {
        return this.userRepository.isActive();
    }

    @Override
    public final void resetUser() {
        this.userRepository.resetUser();
    }

    @Override
    public final Object refreshUser(be.Continuation<? super xd.o_2> continuation) {
        Object result = a9.r_2.c(this.userRepository.refreshUser(), continuation);
        return result == ce.a_2.COROUTINE_SUSPENDED ? result : xd.o_2.a;
    }

    @Override
    public final Object setDeviceKind(DeviceKind.Type type, be.Continuation<? super xd.o_2> continuation) {
        ProfileEntity.BeaconType beaconType;
        // The mapping follows ordinal order: 0 PERSON, 1 MACHINE, 2 SCALE, 3 HARVESTER. Reordering
        // DeviceKind.Type constants changes it, and any other ordinal throws.
        int i = type.ordinal();
        if (i == 0) {
            beaconType = ProfileEntity.BeaconType.PERSON;
        } else if (i == 1) {
            beaconType = ProfileEntity.BeaconType.MACHINE;
        } else if (i == 2) {
            beaconType = ProfileEntity.BeaconType.SCALE;
        } else {
            if (i != 3) {
                throw new x7_2();
            }
            beaconType = ProfileEntity.BeaconType.HARVESTER;
        }
        Object result = a9.r_2.c(this.userRepository.setDeviceKind(beaconType), continuation);
        return result == ce.a_2.COROUTINE_SUSPENDED ? result : xd.o_2.a;
    }

    @Override
    public final Object clearUser(be.Continuation<? super xd.o_2> continuation) {
        Object result = a9.r_2.c(this.userRepository.clearUser(), continuation);
        return result == ce.a_2.COROUTINE_SUSPENDED ? result : xd.o_2.a;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Long> observeTimestamp() {
        return c3.s_2.h(a5.a_2.h(this.userRepository.observeTimestamp()));
    }
}
