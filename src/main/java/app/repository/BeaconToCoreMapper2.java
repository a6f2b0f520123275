/*
 * A one-argument function, shared through INSTANCE, that turns an ApiBeacon into its core form
 * with toCore.
 */
package app.repository;

import de.mimetro.activecore.data.api.model.ApiBeaconExtensionKt;
import de.mimetro.api.beacon.model.ApiBeacon;

public final class BeaconToCoreMapper2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BeaconToCoreMapper2 INSTANCE = new BeaconToCoreMapper2();

    public BeaconToCoreMapper2() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not an ApiBeacon fails here with ClassCastException, and a null one
        // fails the check below.
        ApiBeacon beacon = (ApiBeacon) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beacon, "it");
        return ApiBeaconExtensionKt.toCore(beacon);
    }
}
