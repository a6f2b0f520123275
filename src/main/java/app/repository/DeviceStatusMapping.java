package app.repository;

import de.mimetro.api.account.model.ApiDeviceStatus;
import ke.l;
import le.k_2;
import core.model.DeviceSnapshot.ProfileType;

/**
 * Sends each received device status to userApi together with the profile type fixed at
 * construction.
 */
public final class DeviceStatusMapping extends k_2 implements l {

  public final DeviceRepositoryImpl owner;

  public final ProfileType beaconInfo;

  public DeviceStatusMapping(DeviceRepositoryImpl owner, ProfileType beaconInfo) {
    super(1);
    this.owner = owner;
    this.beaconInfo = beaconInfo;
  }

  @Override
  public final Object m(Object obj) {
    ApiDeviceStatus apiDeviceStatus = (ApiDeviceStatus) obj;
    le.i_2.f(apiDeviceStatus, "apiDeviceStatus");

    return owner.userApi.sendDeviceStatus(beaconInfo, apiDeviceStatus);
  }

}
