package core.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tracked device of the farm as the server reports it, with its recent positions. lastPosition
 * is the newest known position, or null before the first one.
 */
public class Device {
    public final String id;
    public final DeviceState state;
    public final String resourceId;
    public final CorePosition lastPosition;
    public final List<CorePosition> positions;
    /** Refreshed in place when a newer device list brings another name for the same id. */
    public String name;
    /** Refreshed in place, like name, when a newer device list brings another profile type. */
    public DeviceSnapshot.ProfileType profileType;

    public Device(String id, DeviceState state, String resourceId, CorePosition lastPosition, List<CorePosition> positions, String name, DeviceSnapshot.ProfileType profileType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(profileType, "profileType");
        this.id = id;
        this.state = state;
        this.resourceId = resourceId;
        this.lastPosition = lastPosition;
        this.positions = positions == null ? CollectionsKt.emptyList() : positions;
        this.name = name;
        this.profileType = profileType;
    }

    /**
     * A device from the server's device list (DeviceMapper): the third value is the name in its
     * metadata, which the map filter lists the device by.
     */
    public Device(String id, DeviceState state, String resourceId, CorePosition lastPosition, List<CorePosition> positions, DeviceSnapshot.ProfileType profileType) {
        this(id, state, resourceId, lastPosition, positions, resourceId, profileType);
    }

    /**
     * Copies the device with other positions. Bit 3 of keep keeps the old lastPosition and bit 4
     * the old positions instead of the given ones; every other value is always kept.
     */
    public static Device copy(Device device, CorePosition lastPosition, List<CorePosition> positions, int keep) {
        CorePosition newLast = (keep & 8) != 0 ? device.lastPosition : lastPosition;
        List<CorePosition> newPositions = (keep & 16) != 0 ? device.positions : positions;
        return new Device(device.id, device.state, device.resourceId, newLast, newPositions, device.name, device.profileType);
    }

    public enum DeviceState {
        UNKNOWN,
        DEAD_SPOT,
        ONLINE,
        OFFLINE
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Device)) {
            return false;
        }
        Device that = (Device) other;
        return Intrinsics.areEqual(id, that.id) && state == that.state && Intrinsics.areEqual(resourceId, that.resourceId)
                && Intrinsics.areEqual(lastPosition, that.lastPosition) && Intrinsics.areEqual(positions, that.positions)
                && Intrinsics.areEqual(name, that.name) && profileType == that.profileType;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + state.hashCode();
        result = result * 31 + (resourceId == null ? 0 : resourceId.hashCode());
        result = result * 31 + (lastPosition == null ? 0 : lastPosition.hashCode());
        result = result * 31 + positions.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        return result * 31 + profileType.hashCode();
    }

    @Override
    public String toString() {
        return "Device(id=" + id + ", state=" + state + ", resourceId=" + resourceId + ", lastPosition=" + lastPosition
                + ", positions=" + positions + ", name=" + name + ", profileType=" + profileType + ')';
    }
}
