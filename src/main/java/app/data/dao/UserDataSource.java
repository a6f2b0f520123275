package app.data.dao;

import core.model.DeviceSnapshot;
import flowable.FlowableMap;
import observable.WrappedObservable;
import rx.Completable;
import rx.Observable;
import single.SingleSubscribeOn;

/**
 * User records and user-related flags. In UserRepository, the Completable results carry a storage
 * failure as an SQLiteException error.
 */
public interface UserDataSource {
    Completable saveUser(DeviceSnapshot coreUser);

    Completable setUserType(DeviceSnapshot.ProfileType coreProfileType);

    void setWelcomeTourProfileChosen();

    WrappedObservable observeCurrentUser();

    FlowableMap observeUsers();

    SingleSubscribeOn observeUserTypes();

    boolean isWelcomeTourProfileChosen();

    void setPowerSupplyActivated(boolean isPowerSupplyActivated);

    Observable<Long> observeLastUserUpdateDate();

    Observable<Boolean> observePowerSupplyActivated();

    void setLastUserUpdateDate(long lastUpdateDate);
}
