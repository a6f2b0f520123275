package app.repository;

import app.api2.ServiceLocator;
import app.data.dao.DataSource;
import app.data.dao.UserDataSource;
import k8.c_2;
import remote.DeviceStatusRepository;
import app.beacon.DateFormatter;
import app.beacon.FallbackProvider;
import wd.a_2;

/**
 * Provider for DeviceRepositoryImpl; each get() resolves all providers and returns a new instance.
 */
public final class DeviceRepositoryFactory implements c_2 {

  public final a_2<ServiceLocator> farmnetApi;
  public final a_2<DeviceStatusRepository> userApi;
  public final a_2<UserDataSource> userDao;
  public final a_2<DateFormatter> timestampProvider;
  public final a_2<DataSource> deleteDao;

  /**
   * Only four providers come in. The DateFormatter provider is always the shared FallbackProvider
   * instance, cast through raw a_2 with no runtime conversion.
   */
  public DeviceRepositoryFactory(a_2 farmnetApi, a_2 userApi, a_2 userDao, a_2 deleteDao) {
    this.farmnetApi = farmnetApi;
    this.userApi = userApi;
    this.userDao = userDao;
    timestampProvider = (a_2<DateFormatter>) (a_2) FallbackProvider.Companion.instance;
    this.deleteDao = deleteDao;
  }

  @Override
  public final Object get() {
    ServiceLocator farmnetApi = this.farmnetApi.get();
    DeviceStatusRepository userApi = this.userApi.get();
    UserDataSource userDao = this.userDao.get();
    DateFormatter timestampProvider = this.timestampProvider.get();
    DataSource deleteDao = this.deleteDao.get();

    return new DeviceRepositoryImpl(farmnetApi, userApi, userDao, timestampProvider, deleteDao);
  }

}
