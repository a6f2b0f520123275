/*
 * Given a DeviceSnapshot, returns its profileType; a null snapshot fails the parameter check.
 * ProfileBeaconsMapper maps the user snapshot with it before filtering beacons by that profile.
 */
package app.repository;

import core.model.DeviceSnapshot;

public final class ProfileBeaconExtractor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ProfileBeaconExtractor INSTANCE = new ProfileBeaconExtractor();

    public ProfileBeaconExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DeviceSnapshot it = (DeviceSnapshot) obj;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

        return it.profileType;
    }
}
