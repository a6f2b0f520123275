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
}
