/*
 * Contract for the stored map settings: home region, map type, map mode, label visibility and
 * refresh interval. Each of them has a setter, plus a getter, a stream or both for reading it.
 */
package app.repository;

import core.model.CoreMapRegion;
import core.model.FollowModeValue;
import core.model.MapTypeSource;

public interface MapSettingsStore {

  long getRefreshInterval();

  FollowModeValue getMapType();

  CoreMapRegion getHomeSettings();

  io.reactivex.Observable<Long> observeInterval();

  io.reactivex.Observable<FollowModeValue> observeMapType();

  void setMapType(FollowModeValue type);

  io.reactivex.Observable<MapTypeSource> observeMapMode();

  io.reactivex.Observable<Boolean> observeShowLabels();

  void setHomeSettings(CoreMapRegion region);

  void setRefreshInterval(long ms);

  void setShowLabels(boolean show);

  void setMapMode(MapTypeSource mode);

}
