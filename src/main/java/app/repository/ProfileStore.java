package app.repository;

import java.util.List;

import core.model.CoreField;
import core.model.CorePosition;
import app.beacon3.BeaconState;
import app.beacon3.LocationMode;

/**
 * Beacon tracking state: the enabled flag, the location mode, and streams of positions, beacon
 * state, errors and network errors.
 */
public interface ProfileStore {
    /**
     * A constant of the interface that holds the single Companion instance.
     */
    Companion Companion = ProfileStore.Companion.$$INSTANCE;

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void clear();

    void setFlag(boolean flag);

    void setLocationMode(LocationMode mode);

    boolean getFlag();

    io.reactivex.subjects.BehaviorSubject getConsentSource();

    void onDestroy();

    io.reactivex.Observable<List<CorePosition>> getBeaconItemsObservable();

    io.reactivex.Observable<BeaconState> getBeaconDataStore();

    io.reactivex.Observable<LocationMode> getLocationOption();

    kotlinx.coroutines.flow.Flow<CoreField> getErrorBeaconData();

    io.reactivex.Observable<Boolean> getActiveStatusObservable();

    void onUserActionDetected();

    io.reactivex.Observable<Boolean> getRefreshObservable();

    io.reactivex.Observable<Boolean> getNetworkErrorObservable();

    void setInterval(long interval);

    io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged getPagerObservable();

    void setLastUpdate(long timestamp);

    io.reactivex.Flowable<CorePosition> getPositionFlowable();

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }
}
