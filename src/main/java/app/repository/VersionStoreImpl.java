/*
 * VersionStore that forwards reads and writes of the app version string to an AppVersionStore and
 * keeps no copy of its own.
 */
package app.repository;

import app.data.dao.AppVersionStore;

public final class VersionStoreImpl implements VersionStore {

  public final AppVersionStore versionDao;

  public VersionStoreImpl(AppVersionStore versionDao) {
    // A null DAO throws here, so every later call has a store to forward to.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(versionDao, "versionDao");

    this.versionDao = versionDao;
  }

  @Override
  public final String getVersion() {
    return versionDao.getAppVersion();
  }

  @Override
  public final void setVersion(String value) {
    versionDao.setAppVersion(value);
  }

}
