/*
 * Dagger Factory that builds a DeviceRepositoryImpl from four injected providers plus the shared
 * FallbackProvider as the DateFormatter source. Each get call pulls one value from every provider
 * and returns a new DeviceRepositoryImpl, so no instance is kept here.
 */
package app.repository;

import app.api2.ServiceLocator;
import app.data.dao.DataSource;
import app.data.dao.UserDataSource;
import dagger.internal.Factory;
import app.beacon.DateFormatter;
import app.beacon.FallbackProvider;
import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory {

  public final Provider<ServiceLocator> farmnetApi;
  public final Provider<DeviceStatusRepository> userApi;
  public final Provider<UserDataSource> userDao;
  public final Provider<DateFormatter> timestampProvider;
  public final Provider<DataSource> deleteDao;

  /**
   * Only four providers come in. The DateFormatter provider is always the shared FallbackProvider
   * instance, cast through raw Provider with no runtime conversion.
   */
  public DeviceRepositoryFactory(Provider farmnetApi, Provider userApi, Provider userDao, Provider deleteDao) {
    this.farmnetApi = farmnetApi;
    this.userApi = userApi;
    this.userDao = userDao;
    timestampProvider = (Provider<DateFormatter>) (Provider) FallbackProvider.Companion.instance;
    this.deleteDao = deleteDao;
  }

  @Override
  public final Object get() {
    ServiceLocator farmnetApi = this.farmnetApi.get();
    DeviceStatusRepository userApi = this.userApi.get();
    UserDataSource userDao = this.userDao.get();
    DateFormatter timestampProvider = this.timestampProvider.get();
    DataSource deleteDao = this.deleteDao.get();

    // The argument order must match the DeviceRepositoryImpl constructor, which throws if any
    // provider yields null.
    return new DeviceRepositoryImpl(farmnetApi, userApi, userDao, timestampProvider, deleteDao);
  }

}
