/*
 * Function1 used in createBeaconFlow. It takes the ApiDeviceStatus fetched from the server and
 * returns sendDeviceStatus's result for the profile type fixed at construction, which is null on
 * the fallback path.
 */
package app.repository;

import de.mimetro.api.account.model.ApiDeviceStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.model.DeviceSnapshot.ProfileType;

public final class DeviceStatusMapping extends Lambda implements Function1 {

  public final DeviceRepositoryImpl owner;

  public final ProfileType beaconInfo;

  public DeviceStatusMapping(DeviceRepositoryImpl owner, ProfileType beaconInfo) {
    super(1);
    this.owner = owner;
    this.beaconInfo = beaconInfo;
  }

  @Override
  public final Object invoke(Object obj) {
    ApiDeviceStatus apiDeviceStatus = (ApiDeviceStatus) obj;
    // A null status throws here, before any send.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiDeviceStatus, "apiDeviceStatus");

    return owner.userApi.sendDeviceStatus(beaconInfo, apiDeviceStatus);
  }

}
