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
    kotlinx.coroutines.flow.i0_2 observeProfiles();
    kotlinx.coroutines.flow.i0_2 observeSyncState();
    id.v_2 refreshBeacons(boolean forceRefresh);
    wc.Observable<Long> getSyncInterval();
    wc.Observable<List<CoreField>> getManualBeacons();
}
