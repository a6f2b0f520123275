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
}
