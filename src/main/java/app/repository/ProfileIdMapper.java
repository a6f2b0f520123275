package app.repository;

import core.model.DeviceSnapshot;

public final class ProfileIdMapper extends le.k_2 implements ke.l {
    public final DeviceRepositoryImpl owner;

    public ProfileIdMapper(DeviceRepositoryImpl owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Only the profile type of the user is used to pick the beacon flow.
     */
    @Override
    public final Object m(Object value) {
        DeviceSnapshot user = (DeviceSnapshot) value;
        le.i_2.f(user, "it");
        return DeviceRepositoryImpl.createBeaconFlow(owner, user.profileType);
    }
}
