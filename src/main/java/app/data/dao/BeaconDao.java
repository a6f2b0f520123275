package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import core.model.Beacon2;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Observable;

/**
 * Beacon storage plus per display type selection state. BeaconRepository implements it with a
 * database and preferences.
 */
public interface BeaconDao {

    void addAutomaticallySelectedType(Beacon2.BeaconType coreDisplayType);

    boolean updateBeacon(Beacon2 coreBeacon);

    void insertBeacon(Beacon2 coreBeacon);

    Set<String> getSelectionPoiIds(Beacon2.BeaconType displayType);

    void insertBeacons(ArrayList coreBeacons);

    BeaconReadFlow observeBeacon(String beaconPoiId);

    ObservableMap observeAutomaticallySelectedTypes();

    Observable<List<Beacon2>> observeAllBeacons();

    /**
     * Last update time as a long. BeaconRepository emits 0 when it was never set.
     */
    Observable<Long> observeLastUpdateDate();

    Observable<Set<String>> observeSelectionPoiIds(Beacon2.BeaconType displayType);

    void removeAutomaticallySelectedType(Beacon2.BeaconType coreDisplayType);

    void saveSelectionPoiIds(Beacon2.BeaconType displayType, Set<String> selectionPoiIds);

    void setLastUpdateDate(long lastUpdateDate);

    /** updateBeacon for a beacon typed by its core interface; every core Beacon is a Beacon2. */
    default boolean updateBeacon(core.model.Beacon coreBeacon) {
        return updateBeacon((Beacon2) coreBeacon);
    }

    /** insertBeacon for a beacon typed by its core interface; every core Beacon is a Beacon2. */
    default void insertBeacon(core.model.Beacon coreBeacon) {
        insertBeacon((Beacon2) coreBeacon);
    }
}
