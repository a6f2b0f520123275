package app.repository;

import core.model.DeviceSnapshot;

public final class ProfileBeaconExtractor extends le.k_2 implements ke.l {
    public static final ProfileBeaconExtractor INSTANCE = new ProfileBeaconExtractor();

    public ProfileBeaconExtractor() {
        super(1);
    }

    /**
     * Projects a device snapshot to its profileType, which ProfileBeaconsMapper then filters by.
     */
    @Override
    public final Object m(Object obj) {
        DeviceSnapshot it = (DeviceSnapshot) obj;

        le.Intrinsics.f(it, "it");

        return it.profileType;
    }
}
