package app.repository;

import java.util.List;
import java.util.Map;
import java.util.Set;
import core.model.Beacon2;

/**
 * Beacon contract. Beacons are looked up and deleted by deviceId, and categories are switched per
 * beacon with setCategory.
 */
public interface BeaconRepository {

  CompanionObject Companion = CompanionObject.INSTANCE;

  wc.n_2<Boolean> observeActive();

  void disconnect();

  kotlinx.coroutines.flow.e_2<Beacon2> observeBeacon(String deviceId);

  wc.n_2<Boolean> observeEnabled();

  wc.n_2<List<Beacon2>> observeBeacons();

  wc.n_2<List<Beacon2>> observeAllBeacons();

  wc.n_2<Set<Beacon2.BeaconType>> observeCategories();

  wc.n_2<Map<Beacon2.BeaconType, Set<Beacon2>>> observeGrouped();

  void refresh();

  /**
   * Takes a continuation and returns Object, so implementations may hand back a suspension marker.
   */
  Object deleteBeacon(String deviceId, be.d_2<? super xd.o_2> continuation);

  void setCategory(Beacon2 beacon, Beacon2.BeaconType beaconType, boolean enabled);

  void clearAll();

  jd.p_2 getDetails(Beacon2 beacon);

  id.y_2 getSettings();

  kotlinx.coroutines.flow.n_2 getEvents();

  wc.n_2<Long> observeCount();

  void close();

  wc.a_2 getRefresher();

  ud.a_2<Boolean> observeSyncing();

  ValuesFlow getLocalStore();

  final class CompanionObject {
    public static final CompanionObject INSTANCE = new CompanionObject();
  }
}
