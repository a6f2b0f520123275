/*
 * User use case over FieldsStateStore that turns its Rx streams into Kotlin flows and awaits its
 * Rx results in suspend calls. The only derived value is the power-supply receiver flag. On first
 * request, a Flow combining the device kind with the stored receiver flag through
 * PowerSupplyReceiverEnabled is built and cached. setDeviceKind translates the model device type
 * to the entity type before storing it.
 */
package app.usecase;

import kotlin.NoWhenBranchMatchedException;

import app.beacon3.DeviceKind;
import app.data.ProfileEntity;
import app.repository.FieldsStateStore;

public final class UserUseCaseImpl implements UserUseCase {
    public final FieldsStateStore userRepository;
    /**
     * Built once on the first observePowerSupplyReceiverEnabled call; later calls share that Flow.
     */
    public final kotlin.Lazy powerSupplyReceiverEnabled;

    public UserUseCaseImpl(FieldsStateStore userRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.powerSupplyReceiverEnabled = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                UserUseCaseImpl userUseCaseImpl = UserUseCaseImpl.this;
                DeviceKindFlow deviceKindFlow = userUseCaseImpl.observeDeviceKind();
                // Conflated, so a burst of receiver flag changes reaches the combine only as the
                // latest value.
                kotlinx.coroutines.flow.Flow receiverFlow = kotlinx.coroutines.flow.FlowKt.conflate(kotlinx.coroutines.rx2.RxConvertKt.asFlow(userUseCaseImpl.userRepository.observePowerSupplyReceiverEnabled()));
                PowerSupplyReceiverEnabled transform = new PowerSupplyReceiverEnabled(null);
                // combine emits nothing until both flows have emitted once, then recomputes on
                // every change of either.
                return kotlinx.coroutines.flow.FlowKt.combine(deviceKindFlow, receiverFlow, transform);
            }
        });
    }

    @Override
    public final Object fetchUser(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object result = kotlinx.coroutines.rx2.RxAwaitKt.await(this.userRepository.fetchUser(), continuation);
        // Hands the suspension marker back unchanged so the caller suspends; any other completed
        // result is reported as Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Boolean> observePowerSupplyReceiverEnabled() {
        return (kotlinx.coroutines.flow.Flow) this.powerSupplyReceiverEnabled.getValue();
    }

    @Override
    public final DeviceKindFlow observeDeviceKind() {
        // A new DeviceKindFlow over a newly converted stream is made on every call.
        DeviceKindFlow deviceKindFlow = new DeviceKindFlow(kotlinx.coroutines.rx2.RxConvertKt.asFlow(this.userRepository.observeDeviceKind()));
        return deviceKindFlow;
    }

    @Override
    public final void setActive(boolean active) {
        this.userRepository.setActive(active);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Boolean> observeActive() {
        return kotlinx.coroutines.flow.FlowKt.conflate(kotlinx.coroutines.rx2.RxConvertKt.asFlow(this.userRepository.observeActive()));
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
    public final Object refreshUser(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object result = kotlinx.coroutines.rx2.RxAwaitKt.await(this.userRepository.refreshUser(), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object setDeviceKind(DeviceKind.Type type, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ProfileEntity.BeaconType beaconType;
        // The mapping follows the enum's declaration order: ordinal 0 is PERSON, 1 MACHINE, 2
        // SCALE and 3 HARVESTER. For example, the third constant, ordinal 2, is stored as SCALE.
        // Reordering DeviceKind.Type would change what is stored.
        int i = type.ordinal();
        if (i == 0) {
            beaconType = ProfileEntity.BeaconType.PERSON;
        } else if (i == 1) {
            beaconType = ProfileEntity.BeaconType.MACHINE;
        } else if (i == 2) {
            beaconType = ProfileEntity.BeaconType.SCALE;
        } else {
            if (i != 3) {
                // Any ordinal past 3 throws NoWhenBranchMatchedException, and a null type throws
                // earlier at ordinal().
                throw new NoWhenBranchMatchedException();
            }
            beaconType = ProfileEntity.BeaconType.HARVESTER;
        }
        Object result = kotlinx.coroutines.rx2.RxAwaitKt.await(this.userRepository.setDeviceKind(beaconType), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object clearUser(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object result = kotlinx.coroutines.rx2.RxAwaitKt.await(this.userRepository.clearUser(), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Long> observeTimestamp() {
        // Conflated like observeActive, so collectors that lag only see the newest timestamp.
        return kotlinx.coroutines.flow.FlowKt.conflate(kotlinx.coroutines.rx2.RxConvertKt.asFlow(this.userRepository.observeTimestamp()));
    }
}
