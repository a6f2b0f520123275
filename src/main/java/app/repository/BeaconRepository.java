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

  io.reactivex.Observable<Boolean> observeActive();

  void disconnect();

  kotlinx.coroutines.flow.Flow<Beacon2> observeBeacon(String deviceId);

  io.reactivex.Observable<Boolean> observeEnabled();

  io.reactivex.Observable<List<Beacon2>> observeBeacons();

  io.reactivex.Observable<List<Beacon2>> observeAllBeacons();

  io.reactivex.Observable<Set<Beacon2.BeaconType>> observeCategories();

  io.reactivex.Observable<Map<Beacon2.BeaconType, Set<Beacon2>>> observeGrouped();

  void refresh();

  /**
   * Takes a continuation and returns Object, so implementations may hand back a suspension marker.
   */
  Object deleteBeacon(String deviceId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

  void setCategory(Beacon2 beacon, Beacon2.BeaconType beaconType, boolean enabled);

  void clearAll();

  io.reactivex.Single<Beacon2> getDetails(Beacon2 beacon);

  io.reactivex.internal.operators.observable.ObservableMap getSettings();

  kotlinx.coroutines.flow.Flow getEvents();

  io.reactivex.Observable<Long> observeCount();

  void close();

  io.reactivex.Completable getRefresher();

  io.reactivex.subjects.BehaviorSubject<Boolean> observeSyncing();

  ValuesFlow getLocalStore();

  /**
   * The start-up work ActiveApp subscribes once: the beacon state stream of getRefresher, which
   * keeps the periodic refresh and the profile sync running while subscribed.
   */
  default io.reactivex.Completable initialize() {
    return getRefresher();
  }

  // The names BeaconUseCaseImpl2 reads.

  /** Sets manual mode again, the counterpart of disconnect. */
  default void reconnect() {
    refresh();
  }

  /** Turns scanning on or off through the scan-enabled flag of observeSyncing. */
  default void setConnected(boolean connected) {
    observeSyncing().onNext(connected);
  }

  /** When the beacons were last updated. */
  default io.reactivex.Observable<Long> observeBeaconTimestamp() {
    return observeCount();
  }

  /** All stored beacons. */
  default io.reactivex.Observable<List<Beacon2>> observeConnection() {
    return observeAllBeacons();
  }

  /** The scanned beacons not coupled to anything yet (type UNKNOWN). */
  @SuppressWarnings("unchecked")
  default io.reactivex.Observable<List<Beacon2>> observeLocations() {
    return (io.reactivex.Observable<List<Beacon2>>) (io.reactivex.Observable<?>) getSettings();
  }

  /** The account's coupled beacons as the screens show them, each list a Result; an error ends in a Failure. */
  default io.reactivex.Observable<app.beacon3.Result<List<app.beacon3.Beacon2>>> observeStatus() {
    return observeAllBeacons().map(beacons -> (app.beacon3.Result<List<app.beacon3.Beacon2>>) new app.beacon3.Result.Success<>(
        beacons.stream().map(app.beacon3.BeaconModelMappersKt::toModel).collect(java.util.stream.Collectors.toList())))
        .onErrorReturn(app.beacon3.Result.Failure::new);
  }

  /** The selected beacons as one list, from the local store. */
  default kotlinx.coroutines.flow.Flow<List<? extends Beacon2>> observeSensors() {
    return getLocalStore();
  }

  final class CompanionObject {
    public static final CompanionObject INSTANCE = new CompanionObject();
  }
}
