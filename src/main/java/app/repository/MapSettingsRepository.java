/*
 * MapSettingsStore backed by a MapSettingsDao, where each getter and setter passes straight
 * through to the DAO. The map mode, show-labels and interval streams are read from the DAO once,
 * in the constructor, and the same Observable instances are then handed out on every call.
 */
package app.repository;

import core.model.CoreMapRegion;
import core.model.FollowModeValue;
import core.model.MapTypeSource;
import settings.MapSettingsDao;

public final class MapSettingsRepository implements MapSettingsStore {

  public final MapSettingsDao dao;
  public final io.reactivex.Observable<MapTypeSource> modeFlow;
  public final io.reactivex.Observable<Boolean> showLabelsFlow;
  public final io.reactivex.Observable<Long> intervalFlow;

  public MapSettingsRepository(MapSettingsDao mapSettingsDao) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapSettingsDao, "mapSettingsDao");

    dao = mapSettingsDao;
    // Cached so that all callers of observeMapMode, observeShowLabels and observeInterval share
    // one Observable per setting instead of asking the DAO each time.
    modeFlow = mapSettingsDao.observeMapMode();
    showLabelsFlow = mapSettingsDao.observeShowLabels();
    intervalFlow = mapSettingsDao.observeInterval();
  }

  @Override
  public final CoreMapRegion getHomeSettings() {
    return dao.getHomeSettings();
  }

  @Override
  public final FollowModeValue getMapType() {
    return dao.getMapType();
  }

  @Override
  public final void setShowLabels(boolean show) {
    dao.setShowLabels(show);
  }

  @Override
  public final long getRefreshInterval() {
    return dao.getRefreshInterval();
  }

  @Override
  public final void setRefreshInterval(long ms) {
    // No range check is made here; any long, zero or negative included, reaches the DAO unchanged.
    dao.setRefreshInterval(ms);
  }

  @Override
  public final io.reactivex.Observable<MapTypeSource> observeMapMode() {
    return modeFlow;
  }

  @Override
  public final io.reactivex.Observable<Long> observeInterval() {
    return intervalFlow;
  }

  @Override
  public final io.reactivex.Observable<FollowModeValue> observeMapType() {
    // Unlike the three cached streams, this one is requested from the DAO anew on every call.
    return dao.observeMapType();
  }

  @Override
  public final void setMapType(FollowModeValue type) {
    dao.setMapType(type);
  }

  @Override
  public final void setMapMode(MapTypeSource mode) {
    dao.setMapMode(mode);
  }

  @Override
  public final void setHomeSettings(CoreMapRegion region) {
    dao.setHomeSettings(region);
  }

  @Override
  public final io.reactivex.Observable<Boolean> observeShowLabels() {
    return showLabelsFlow;
  }

}
