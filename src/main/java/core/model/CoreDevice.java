// The device the location status builds for the signed-in user, a Device without a resource id.
package core.model;

import java.util.List;

/**
 * The signed-in device itself: it has no resource of its own, so only id, state, profile type,
 * positions and name are given.
 */
public final class CoreDevice extends Device {
    public CoreDevice(String id, DeviceState state, DeviceSnapshot.ProfileType type, CorePosition lastPosition,
            List<CorePosition> positions, String name) {
        super(id, state, null, lastPosition, positions, name, type);
    }
}
