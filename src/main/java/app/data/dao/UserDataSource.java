package app.data.dao;

import core.model.DeviceSnapshot;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

/**
 * User records and user-related flags. In UserRepository, the Completable results carry a storage
 * failure as an SQLiteException error.
 */
public interface UserDataSource {
    Completable saveUser(DeviceSnapshot coreUser);

    Completable setUserType(DeviceSnapshot.ProfileType coreProfileType);

    void setWelcomeTourProfileChosen();

    ObservableDistinctUntilChanged observeCurrentUser();

    FlowableMap observeUsers();

    SingleSubscribeOn observeUserTypes();

    boolean isWelcomeTourProfileChosen();

    void setPowerSupplyActivated(boolean isPowerSupplyActivated);

    Observable<Long> observeLastUserUpdateDate();

    Observable<Boolean> observePowerSupplyActivated();

    void setLastUserUpdateDate(long lastUpdateDate);

    /**
     * The stored user as it changes (observeUsers), under the name the beacon repository reads it
     * by.
     */
    default FlowableMap getCurrentUser() {
        return observeUsers();
    }

    /**
     * The stored user as it changes (observeUsers), under the name the device repository reads it
     * by.
     */
    default FlowableMap findUser() {
        return observeUsers();
    }

    /**
     * The stored user read once (observeUserTypes), under the name the beacon repository reads it
     * by.
     */
    default SingleSubscribeOn getSnapshot() {
        return observeUserTypes();
    }

    /**
     * The stored user read once (observeUserTypes), under the name the device repository reads it
     * by.
     */
    default SingleSubscribeOn loadUser() {
        return observeUserTypes();
    }

    // The preference flags and the signed-in state under the names the device repository uses.

    /**
     * Stores whether the power supply receiver is activated; see setPowerSupplyActivated.
     */
    default void setEnabled(boolean enabled) {
        setPowerSupplyActivated(enabled);
    }

    /**
     * The power supply receiver flag as it changes; see observePowerSupplyActivated.
     */
    default Observable<Boolean> observeEnabled() {
        return observePowerSupplyActivated();
    }

    /**
     * Whether a profile was chosen in the welcome tour; see isWelcomeTourProfileChosen.
     */
    default boolean isEnabled() {
        return isWelcomeTourProfileChosen();
    }

    /**
     * Marks the welcome tour profile as chosen; see setWelcomeTourProfileChosen.
     */
    default void clear() {
        setWelcomeTourProfileChosen();
    }

    /**
     * Whether a user is stored, as it changes; see observeCurrentUser.
     */
    default Observable<Boolean> observeActive() {
        return observeCurrentUser();
    }
}
