// The user use case under the names UserUseCaseImpl implements; SettingsRepository's names map onto them.
package app.usecase;

import app.beacon3.DeviceKind;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The signed-in user: the device kind, the active flag, the power-supply receiver flag and the
 * last update time. The suspend members take a continuation.
 */
public interface UserUseCase extends SettingsRepository {
    Object fetchUser(Continuation<? super Unit> continuation);

    Flow<Boolean> observePowerSupplyReceiverEnabled();

    DeviceKindFlow observeDeviceKind();

    void setActive(boolean active);

    Flow<Boolean> observeActive();

    boolean isActive();

    void resetUser();

    Object refreshUser(Continuation<? super Unit> continuation);

    Object setDeviceKind(DeviceKind.Type type, Continuation<? super Unit> continuation);

    Object clearUser(Continuation<? super Unit> continuation);

    Flow<Long> observeTimestamp();

    /** The logout's clearing of the user's stored data (tables and preferences). */
    @Override
    default Object changePassword(Continuation<? super Unit> continuation) {
        return clearUser(continuation);
    }

    @Override
    default void logout() {
        resetUser();
    }

    /** Loads the user's profile from the server again (the app information's update). */
    @Override
    default Object login(Continuation<? super Unit> continuation) {
        return refreshUser(continuation);
    }

    @Override
    default void setAutoSync(boolean enabled) {
        setActive(enabled);
    }

    /** Whether the power-supply receiver may start tracking. */
    @Override
    default Flow<Boolean> observeEnabled() {
        return observePowerSupplyReceiverEnabled();
    }

    @Override
    default Flow<Long> observeLastSync() {
        return observeTimestamp();
    }

    @Override
    default Flow<Boolean> observeLoggedIn() {
        return observeActive();
    }

    @Override
    default UserMapFlow getSettings() {
        return observeDeviceKind();
    }

    @Override
    default boolean isLoggedIn() {
        return isActive();
    }

    /** The logout's first step: deregisters the device at the server (fetchUser's source). */
    @Override
    default Object register(Continuation<? super Unit> continuation) {
        return fetchUser(continuation);
    }

    /** The profile types match by name. */
    @Override
    default Object updateProfile(DeviceKind.ProfileType profileType, Continuation<? super Unit> continuation) {
        return setDeviceKind(DeviceKind.Type.valueOf(profileType.name()), continuation);
    }
}
