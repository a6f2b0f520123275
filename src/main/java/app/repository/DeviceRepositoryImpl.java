package app.repository;

import app.viewmodel2.MappingAdapter;
import app.api2.ServiceLocator;
import app.data.dao.DataSource;
import app.data.dao.UserDataSource;
import app.main.viewmodel.MappingFunction;
import core.model.DeviceSnapshot.ProfileType;
import remote.DeviceStatusRepository;
import sources.SourceSupplier;
import app.beacon.DateFormatter;
import util.FlowCaster;

/**
 * Implements FieldsStateStore over the user data source, the device status API and the delete
 * source; most members delegate directly.
 */
public final class DeviceRepositoryImpl implements FieldsStateStore {

  public final ServiceLocator farmnetApi;
  public final DeviceStatusRepository userApi;
  public final UserDataSource userDao;
  public final DateFormatter timestampProvider;
  public final DataSource deleteDao;

  public DeviceRepositoryImpl(ServiceLocator farmnetApi, DeviceStatusRepository userApi, UserDataSource userDao, DateFormatter timestampProvider, DataSource deleteDao) {
    le.i_2.f(farmnetApi, "farmnetApi");
    le.i_2.f(userApi, "userApi");
    le.i_2.f(userDao, "userDao");
    le.i_2.f(timestampProvider, "timestampProvider");
    le.i_2.f(deleteDao, "deleteDao");

    this.farmnetApi = farmnetApi;
    this.userApi = userApi;
    this.userDao = userDao;
    this.timestampProvider = timestampProvider;
    this.deleteDao = deleteDao;
  }

  /**
   * Builds a chain that fetches the device status from userApi, sends each status back with the
   * given profile type through DeviceStatusMapping, and hands the result to ProfileSaveHandler.
   */
  public static final jd.i_2 createBeaconFlow(DeviceRepositoryImpl owner, ProfileType beaconInfo) {
    DeviceStatusMapping apiDeviceStatus = new DeviceStatusMapping(owner, beaconInfo);
    MappingAdapter coreBeaconInfo = new MappingAdapter(apiDeviceStatus, 16);

    jd.a_2 source = owner.userApi.fetchDeviceStatus();
    // Calling getClass() on a null reference throws NullPointerException, so a null source fails
    // here, before it is wrapped.
    source.getClass();

    jd.h_2 flow = new jd.h_2(source, coreBeaconInfo);
    ProfileSaveHandler profileId = new ProfileSaveHandler(owner);
    MappingFunction mapped = new MappingFunction(profileId, 13);

    return new jd.i_2(flow, mapped);
  }

  @Override
  public final id.s_2 observeUser() {
    gd.q_2 flow = userDao.findUser();
    flow.getClass();

    return new id.s_2(flow);
  }

  @Override
  public final void setEnabled(boolean flag) {
    userDao.setEnabled(flag);
  }

  @Override
  public final wc.n_2<Boolean> observeEnabled() {
    return userDao.observeEnabled();
  }

  @Override
  public final boolean isEnabled() {
    return userDao.isEnabled();
  }

  @Override
  public final void clear() {
    userDao.clear();
  }

  @Override
  public final fd.k_2 updateProfile(ProfileType beaconInfo) {
    // Pairs a flow that runs UpdateUserProfileCoroutine with a UserProfileSaveAction for the same
    // profile type.
    fd.b_2 refresh = FlowCaster.toFlow(new UpdateUserProfileCoroutine(this, beaconInfo, null));
    UserProfileSaveAction refresher = new UserProfileSaveAction(this, beaconInfo);

    return new fd.k_2(refresh, refresher);
  }

  @Override
  public final wc.n_2<Boolean> observeActive() {
    return userDao.observeActive();
  }

  @Override
  public final wc.a_2 refresh() {
    return userApi.refresh();
  }

  @Override
  public final id.e_2 observeDeviceStatus() {
    SourceSupplier source = new SourceSupplier(2, this);
    return new id.e_2(source);
  }

  @Override
  public final wc.a_2 deleteAll() {
    // The source from deleteDao is returned as is, without further wrapping.
    return deleteDao.getSource();
  }

  @Override
  public final fd.l syncProfile() {
    jd.p_2 users = userDao.loadUser();
    ProfileIdMapper beaconInfo = new ProfileIdMapper(this);
    MappingFunction coreBeaconInfo = new MappingFunction(beaconInfo, 12);

    users.getClass();
    jd.i_2 mapped = new jd.i_2(users, coreBeaconInfo);

    ErrorFallbackHandler apiDeviceStatus = new ErrorFallbackHandler(this);
    MappingAdapter fallback = new MappingAdapter(apiDeviceStatus, 15);

    return new fd.l(mapped, fallback);
  }

}
