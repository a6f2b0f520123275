/*
 * Stateless Function1 that turns an ApiBeacon into its core form with ApiBeaconExtensionKt.toCore.
 * Because it holds no state, the single shared INSTANCE serves every caller.
 */
package app.repository;

import de.mimetro.activecore.data.api.model.ApiBeaconExtensionKt;
import de.mimetro.api.beacon.model.ApiBeacon;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BeaconToCoreMapper extends Lambda implements Function1 {

  public static final BeaconToCoreMapper INSTANCE = new BeaconToCoreMapper();

  public BeaconToCoreMapper() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    ApiBeacon it = (ApiBeacon) obj;
    // A null argument throws here, naming the parameter "it", before toCore is reached.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

    return ApiBeaconExtensionKt.toCore(it);
  }

}
