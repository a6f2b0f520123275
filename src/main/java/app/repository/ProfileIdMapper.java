/*
 * Maps each emitted DeviceSnapshot to the stream that createBeaconFlow builds from the owner and
 * the snapshot's profileType; no other snapshot data is used.
 */
package app.repository;

import core.model.DeviceSnapshot;

public final class ProfileIdMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DeviceRepositoryImpl owner;

    public ProfileIdMapper(DeviceRepositoryImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        DeviceSnapshot user = (DeviceSnapshot) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "it");
        return DeviceRepositoryImpl.createBeaconFlow(owner, user.profileType);
    }
}
