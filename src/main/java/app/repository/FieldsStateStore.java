package app.repository;

import core.model.DeviceSnapshot;

/**
 * Holds the loading flag, profile and preferences, with clearState to reset them.
 */
public interface FieldsStateStore {
    io.reactivex.internal.operators.observable.ObservableFromPublisher getSource();

    void setLoading(boolean loading);

    io.reactivex.Observable<Boolean> getLoadingFlow();

    boolean isLoading();

    void clearState();

    io.reactivex.Completable setProfile(DeviceSnapshot.ProfileType profileType);

    io.reactivex.Observable<Boolean> getInit();

    io.reactivex.Completable getComplete();

    io.reactivex.internal.operators.observable.ObservableDefer getProfile();

    io.reactivex.Completable getSaveCompletable();

    io.reactivex.internal.operators.completable.CompletableResumeNext getPreferences();

    // The names DeviceRepositoryImpl implements, in the order of the members above: each one is the
    // same member as the one at its place above (observeUser is getSource, and so on).

    io.reactivex.internal.operators.observable.ObservableFromPublisher observeUser();

    void setEnabled(boolean enabled);

    io.reactivex.Observable<Boolean> observeEnabled();

    boolean isEnabled();

    void clear();

    io.reactivex.Completable updateProfile(DeviceSnapshot.ProfileType profileType);

    io.reactivex.Observable<Boolean> observeActive();

    io.reactivex.Completable refresh();

    io.reactivex.internal.operators.observable.ObservableDefer observeDeviceStatus();

    io.reactivex.Completable deleteAll();

    io.reactivex.internal.operators.completable.CompletableResumeNext syncProfile();

    // The names the use cases call, each forwarding to the member it stands for.

    /** See setEnabled. */
    default void setActive(boolean active) {
        setEnabled(active);
    }

    /** See isEnabled. */
    default boolean isActive() {
        return isEnabled();
    }

    /** See clear. */
    default void resetUser() {
        clear();
    }

    /** The stored user; see observeUser. */
    default io.reactivex.Observable getSnapshotObservable() {
        return observeUser();
    }

    /** The stored user; see observeUser. ObserveStatusFunction reads it under this name. */
    default io.reactivex.Observable observeDeviceSnapshot() {
        return observeUser();
    }

    /** When the stored user was last updated (ms). */
    io.reactivex.Observable<Long> observeTimestamp();

    /** Whether the power supply receiver is activated. */
    io.reactivex.Observable<Boolean> observePowerSupplyReceiverEnabled();

    // The names UserUseCaseImpl reads.

    /** Loads the user from the server; see refresh. */
    default io.reactivex.Completable fetchUser() {
        return refresh();
    }

    /** Syncs the stored profile with the server again; see syncProfile. */
    default io.reactivex.Completable refreshUser() {
        return syncProfile();
    }

    /** The stored device snapshot, from which the device kind is read; see observeUser. */
    default io.reactivex.Observable observeDeviceKind() {
        return observeUser();
    }

    /** Changes the profile to the given type; the types match by name. See updateProfile. */
    default io.reactivex.Completable setDeviceKind(app.data.ProfileEntity.BeaconType type) {
        return updateProfile(DeviceSnapshot.ProfileType.valueOf(type.name()));
    }

    /** The profile sync that registering waits for; see syncProfile. */
    default io.reactivex.Completable getProfileSource() {
        return syncProfile();
    }

        /** Deletes the stored data of the user (all tables and preferences); see deleteAll. */
    default io.reactivex.Completable clearUser() {
        return deleteAll();
    }
}
