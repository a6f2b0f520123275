package app.repository;

import core.model.CoreField;

import java.util.List;

/**
 * Defaults has no members; Companion always refers to its single INSTANCE.
 */
public interface SupplyRepository {

    public final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }

    void setSelectedBeaconIds(List<String> list);

    public static final Defaults Companion = Defaults.INSTANCE;
    kotlinx.coroutines.flow.MutableStateFlow observeProfiles();
    kotlinx.coroutines.flow.MutableStateFlow observeSyncState();
    io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable refreshBeacons(boolean forceRefresh);
    io.reactivex.Observable<Long> getSyncInterval();
    io.reactivex.Observable<List<CoreField>> getManualBeacons();
}
