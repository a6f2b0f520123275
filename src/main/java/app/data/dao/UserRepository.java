/*
 * Stores the device user through the user DAO and keeps user flags and the last user update date
 * in a PreferencesStore. The write methods return a Completable that reports an outcome already
 * decided, because the DAO call runs when the method is invoked, not on subscription. Reads come
 * in three shapes: a Boolean stream of whether any user row exists, a stream of the first stored
 * user, and a one-shot read on the io scheduler.
 */
package app.data.dao;

import android.database.sqlite.SQLiteException;

import kotlin.NoWhenBranchMatchedException;

import app.api.coroutines.ResultMapper;
import app.db.entity.DbUser;
import app.startup.DispatchingMapper;
import app.storage.UserDaoBase;
import app.viewmodel2.MappingAdapter;
import app.main.viewmodel.MappingFunction;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;
import core.model.DeviceSnapshot;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import prefs.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

public final class UserRepository implements UserDataSource {
    public static final UserRepositoryCompanion Companion = new UserRepositoryCompanion();

    public final PreferencesStore preferences;

    public final UserDaoBase userDao;

    /**
     * Both collaborators are checked for null here, so a missing one fails at construction.
     */
    public UserRepository(UserDaoBase roomUserInterface, PreferencesStore activeSharedPreferences) {
        Intrinsics.checkNotNullParameter(roomUserInterface, "roomUserInterface");
        Intrinsics.checkNotNullParameter(activeSharedPreferences, "activeSharedPreferences");
        this.userDao = roomUserInterface;
        this.preferences = activeSharedPreferences;
    }

    @Override // app.data.dao.UserDataSource
    public final Completable saveUser(DeviceSnapshot coreUser) {
        Intrinsics.checkNotNullParameter(coreUser, "coreUser");
        String str = coreUser.id;
        int ordinal = coreUser.profileType.ordinal();
        // The profile type is stored as its ordinal
        int i;
        // Ordinals 0 to 3 map to 0 to 3. A profile type with any higher ordinal throws
        // NoWhenBranchMatchedException before anything is written.
        if (ordinal != 0) {
            i = 1;
            if (ordinal != 1) {
                i = 2;
                if (ordinal != 2) {
                    i = 3;
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        } else {
            i = 0;
        }
        DbUser dbUser = new DbUser(str, i, coreUser.name, coreUser.firstName, coreUser.resourceId);
        boolean z = true;
        // A negative row id from insertUser counts as failure and becomes a CompletableError
        // carrying SQLiteException; zero or more completes normally.
        if (this.userDao.insertUser(dbUser) < 0L) {
            z = false;
        }
        if (z) {
            Completable complete = CompletableEmpty.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(complete, "complete(...)");
            return complete;
        }
        Completable error = new CompletableError(new SQLiteException());
        return error;
    }

    @Override // app.data.dao.UserDataSource
    public final Completable setUserType(DeviceSnapshot.ProfileType coreProfileType) {
        int i;
        // Uses the same ordinal mapping as saveUser. The DAO's boolean result decides between
        // completion and a SQLiteException error.
        int ordinal = coreProfileType.ordinal();
        if (ordinal != 0) {
            i = 1;
            if (ordinal != 1) {
                i = 2;
                if (ordinal != 2) {
                    i = 3;
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        } else {
            i = 0;
        }
        if (this.userDao.insertUserWithId(i)) {
            Completable complete = CompletableEmpty.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(complete, "complete(...)");
            return complete;
        }
        Completable error = new CompletableError(new SQLiteException());
        return error;
    }

    @Override // app.data.dao.UserDataSource
    public final ObservableDistinctUntilChanged observeCurrentUser() {
        // Each user list becomes true if it is non-empty, and distinctUntilChanged passes on only
        // changes. For example, lists [], [u], [u, v], [] give false, true, false.
        Flowable users = this.userDao.observeUsers();
        DispatchingMapper coroutineDispatchMapper = new DispatchingMapper(NotEmptyListPredicate.instance, 3);
        FlowableMap mapped = new FlowableMap<>(users, coroutineDispatchMapper);
        ObservableFromPublisher observable = new ObservableFromPublisher<>(mapped);
        return new ObservableDistinctUntilChanged<>(observable, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
    }

    @Override // app.data.dao.UserDataSource
    public final FlowableMap observeUsers() {
        // Empty lists are filtered out before mapping. So nothing is emitted while no user is
        // stored, and FirstUserMapper never sees an empty list.
        Flowable users = this.userDao.observeUsers();
        MappingAdapter notEmptyFilter = new MappingAdapter(NotEmptyCollectionPredicate.instance, 0);
        FlowableFilter nonEmptyUsers = new FlowableFilter<>(users, notEmptyFilter);
        ResultMapper firstUserMapper = new ResultMapper(FirstUserMapper.instance, 4);
        return new FlowableMap<>(nonEmptyUsers, firstUserMapper);
    }

    @Override // app.data.dao.UserDataSource
    public final SingleSubscribeOn observeUserTypes() {
        // Subscribing to the query and the mapping both happen on the io scheduler. The DAO's
        // Single decides what happens when no user row exists.
        Single flow = this.userDao.observeUserFlow();
        MappingFunction userMapping = new MappingFunction(UserMapper.instance, 4);
        return new SingleSubscribeOn<>(new SingleMap<>(flow, userMapping), Schedulers.io());
    }

    @Override // app.data.dao.UserDataSource
    public final boolean isWelcomeTourProfileChosen() {
        // Defaults to false until setWelcomeTourProfileChosen stores true; no method here stores
        // false.
        return this.preferences.getBoolean("de.mimetro.activecore.PREF_WELCOME_TOUR_USER_CHOOSED_PROFILE", false);
    }

    @Override // app.data.dao.UserDataSource
    public final Observable<Long> observeLastUserUpdateDate() {
        // 0 is the default when no date has been stored.
        return this.preferences.observeLong("lastUserUpdateDate", 0L);
    }

    @Override // app.data.dao.UserDataSource
    public final void setPowerSupplyActivated(boolean isPowerSupplyActivated) {
        this.preferences.putBoolean("de.mimetro.activecore.POWER_SUPPLY_ACTIVATED", isPowerSupplyActivated);
    }

    @Override // app.data.dao.UserDataSource
    public final void setLastUserUpdateDate(long lastUpdateDate) {
        this.preferences.putLong("lastUserUpdateDate", lastUpdateDate);
    }

    @Override // app.data.dao.UserDataSource
    public final void setWelcomeTourProfileChosen() {
        this.preferences.putBoolean("de.mimetro.activecore.PREF_WELCOME_TOUR_USER_CHOOSED_PROFILE", true);
    }

    public static final class UserRepositoryCompanion {
    }

    @Override // app.data.dao.UserDataSource
    public final Observable<Boolean> observePowerSupplyActivated() {
        // Defaults to true for an unset key, so the flag reads as activated until
        // setPowerSupplyActivated(false) is called.
        return this.preferences.observeBoolean("de.mimetro.activecore.POWER_SUPPLY_ACTIVATED", true);
    }
}
