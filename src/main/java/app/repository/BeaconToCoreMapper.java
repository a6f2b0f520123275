package app.repository;

import de.mimetro.activecore.data.api.model.ApiBeaconExtensionKt;
import de.mimetro.api.beacon.model.ApiBeacon;
import ke.l;
import le.k_2;

/**
 * Shared stateless mapper that converts each ApiBeacon to its core model with
 * ApiBeaconExtensionKt.toCore.
 */
public final class BeaconToCoreMapper extends k_2 implements l {

  public static final BeaconToCoreMapper INSTANCE = new BeaconToCoreMapper();

  public BeaconToCoreMapper() {
    super(1);
  }

  @Override
  public final Object m(Object obj) {
    ApiBeacon it = (ApiBeacon) obj;
    le.i_2.f(it, "it");

    return ApiBeaconExtensionKt.toCore(it);
  }

}
