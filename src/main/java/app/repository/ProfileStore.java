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

    ud.a_2 getConsentSource();

    void onDestroy();

    wc.n_2<List<CorePosition>> getBeaconItemsObservable();

    wc.n_2<BeaconState> getBeaconDataStore();

    wc.n_2<LocationMode> getLocationOption();

    kotlinx.coroutines.flow.e_2<CoreField> getErrorBeaconData();

    wc.n_2<Boolean> getActiveStatusObservable();

    void onUserActionDetected();

    wc.n_2<Boolean> getRefreshObservable();

    wc.n_2<Boolean> getNetworkErrorObservable();

    void setInterval(long interval);

    id.f_2 getPagerObservable();

    void setLastUpdate(long timestamp);

    wc.f_2<CorePosition> getPositionFlowable();

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }
}
