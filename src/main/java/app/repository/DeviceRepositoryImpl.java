/*
 * Account-side FieldsStateStore that delegates to three sources: UserDataSource for the stored
 * user and its flags, DeviceStatusRepository for the remote device status, profile and refresh,
 * and DataSource for deletion. updateProfile runs a coroutine as a Completable and then a save
 * action. syncProfile reloads the stored user, maps it to a Completable and, on error, resumes
 * with the chain built by ErrorFallbackHandler. The interface-named members at the bottom each
 * forward to one of the methods above.
 */
package app.repository;

import app.viewmodel2.MappingAdapter;
import app.api2.ServiceLocator;
import app.data.dao.DataSource;
import app.data.dao.UserDataSource;
import app.main.viewmodel.MappingFunction;
import core.model.DeviceSnapshot.ProfileType;
import sources.SourceSupplier;
import app.beacon.DateFormatter;
import util.FlowCaster;

public final class DeviceRepositoryImpl implements FieldsStateStore {

  public final ServiceLocator farmnetApi;
  public final DeviceStatusRepository userApi;
  public final UserDataSource userDao;
  public final DateFormatter timestampProvider;
  public final DataSource deleteDao;

  /**
   * A null argument throws before any field is assigned.
   */
  public DeviceRepositoryImpl(ServiceLocator farmnetApi, DeviceStatusRepository userApi, UserDataSource userDao, DateFormatter timestampProvider, DataSource deleteDao) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(farmnetApi, "farmnetApi");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userApi, "userApi");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userDao, "userDao");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampProvider, "timestampProvider");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteDao, "deleteDao");

    this.farmnetApi = farmnetApi;
    this.userApi = userApi;
    this.userDao = userDao;
    this.timestampProvider = timestampProvider;
    this.deleteDao = deleteDao;
  }

  /**
   * fetchDeviceStatus supplies the ApiDeviceStatus. DeviceStatusMapping sends it with the given
   * profile type through sendDeviceStatus. The result then reaches ProfileSaveHandler through a
   * MappingFunction, which yields the returned Completable.
   */
  public static final io.reactivex.internal.operators.single.SingleFlatMapCompletable createBeaconFlow(DeviceRepositoryImpl owner, ProfileType beaconInfo) {
    DeviceStatusMapping apiDeviceStatus = new DeviceStatusMapping(owner, beaconInfo);
    MappingAdapter coreBeaconInfo = new MappingAdapter(apiDeviceStatus, 16);

    io.reactivex.Single source = owner.userApi.fetchDeviceStatus();
    // getClass() throws a NullPointerException for a null Single before the operator is built; the
    // same holds for the other getClass() calls here.
    source.getClass();

    io.reactivex.internal.operators.single.SingleFlatMap flow = new io.reactivex.internal.operators.single.SingleFlatMap(source, coreBeaconInfo);
    ProfileSaveHandler profileId = new ProfileSaveHandler(owner);
    MappingFunction mapped = new MappingFunction(profileId, 13);

    return new io.reactivex.internal.operators.single.SingleFlatMapCompletable(flow, mapped);
  }

  @Override
  public final io.reactivex.internal.operators.observable.ObservableFromPublisher observeUser() {
    // findUser gives a Flowable, and ObservableFromPublisher exposes it as the Observable the
    // interface requires.
    io.reactivex.internal.operators.flowable.FlowableMap flow = userDao.findUser();
    flow.getClass();

    return new io.reactivex.internal.operators.observable.ObservableFromPublisher(flow);
  }

  @Override
  public final void setEnabled(boolean flag) {
    userDao.setEnabled(flag);
  }

  @Override
  public final io.reactivex.Observable<Boolean> observeEnabled() {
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
  public final io.reactivex.Completable updateProfile(ProfileType beaconInfo) {
    // UpdateUserProfileCoroutine is turned into a Completable, so the profile update runs as Rx
    // work.
    io.reactivex.Completable refresh = FlowCaster.toFlow(new UpdateUserProfileCoroutine(this, beaconInfo, null));
    UserProfileSaveAction refresher = new UserProfileSaveAction(this, beaconInfo);

    // In CompletablePeek, UserProfileSaveAction takes the onComplete slot and every other slot is
    // empty, so the save runs only after the update completes without error.
    return new io.reactivex.internal.operators.completable.CompletablePeek(refresh, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer(), refresher, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
  }

  @Override
  public final io.reactivex.Observable<Boolean> observeActive() {
    return userDao.observeActive();
  }

  @Override
  public final io.reactivex.Completable refresh() {
    return userApi.refresh();
  }

  @Override
  public final io.reactivex.internal.operators.observable.ObservableDefer observeDeviceStatus() {
    SourceSupplier source = new SourceSupplier(2, this);
    // ObservableDefer calls the SourceSupplier once per subscriber, so each subscription gets a
    // freshly built Observable.
    return new io.reactivex.internal.operators.observable.ObservableDefer(source);
  }

  @Override
  public final io.reactivex.Completable deleteAll() {
    return deleteDao.getSource();
  }

  @Override
  public final io.reactivex.internal.operators.completable.CompletableResumeNext syncProfile() {
    io.reactivex.Single users = userDao.loadUser();
    ProfileIdMapper beaconInfo = new ProfileIdMapper(this);
    // ProfileIdMapper, through MappingFunction, turns the loaded user into the Completable that
    // does the sync.
    MappingFunction coreBeaconInfo = new MappingFunction(beaconInfo, 12);

    users.getClass();
    io.reactivex.internal.operators.single.SingleFlatMapCompletable mapped = new io.reactivex.internal.operators.single.SingleFlatMapCompletable(users, coreBeaconInfo);

    ErrorFallbackHandler apiDeviceStatus = new ErrorFallbackHandler(this);
    MappingAdapter fallback = new MappingAdapter(apiDeviceStatus, 15);

    // CompletableResumeNext switches to the fallback on any error from loading or syncing, so
    // syncProfile fails only if the fallback also fails.
    return new io.reactivex.internal.operators.completable.CompletableResumeNext(mapped, fallback);
  }

  /**
   * Fallback of syncProfile: runs the device status chain of createBeaconFlow with the given
   * profile type, which is null when the stored user could not be read.
   */
  public static final io.reactivex.Completable handleResult(DeviceRepositoryImpl owner, ProfileType profileType) {
    return createBeaconFlow(owner, profileType);
  }

  @Override
  public final io.reactivex.Observable<Long> observeTimestamp() {
    return userDao.observeLastUserUpdateDate();
  }

  @Override
  public final io.reactivex.Observable<Boolean> observePowerSupplyReceiverEnabled() {
    return userDao.observePowerSupplyActivated();
  }

  // The FieldsStateStore members under their interface names, each forwarding to the member above
  // that takes its place.

  @Override
  public final io.reactivex.internal.operators.observable.ObservableFromPublisher getSource() {
    return observeUser();
  }

  @Override
  public final void setLoading(boolean loading) {
    setEnabled(loading);
  }

  @Override
  public final io.reactivex.Observable<Boolean> getLoadingFlow() {
    return observeEnabled();
  }

  @Override
  public final boolean isLoading() {
    return isEnabled();
  }

  @Override
  public final void clearState() {
    clear();
  }

  @Override
  public final io.reactivex.Completable setProfile(ProfileType profileType) {
    return updateProfile(profileType);
  }

  @Override
  public final io.reactivex.Observable<Boolean> getInit() {
    return observeActive();
  }

  @Override
  public final io.reactivex.Completable getComplete() {
    return refresh();
  }

  @Override
  public final io.reactivex.internal.operators.observable.ObservableDefer getProfile() {
    return observeDeviceStatus();
  }

  @Override
  public final io.reactivex.Completable getSaveCompletable() {
    return deleteAll();
  }

  @Override
  public final io.reactivex.internal.operators.completable.CompletableResumeNext getPreferences() {
    return syncProfile();
  }

}
