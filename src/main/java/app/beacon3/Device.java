package app.beacon3;

import java.util.ArrayList;
import java.util.List;

import core.model.CorePosition;
import kotlin.jvm.internal.Intrinsics;

/**
 * A device as the map draws it: its marker state, profile, newest position and track. state and
 * color change while the map runs (selection, track color).
 */
public final class Device {
    public final String id;
    public final String name;
    public State state;
    public final DeviceKind.ProfileType profileType;
    public final Position position;
    public final List<Position> positions;
    /** Track and marker color, assigned by the map; 0 until then. */
    public int color;
    /** The newest position again, under the name the status filter reads; null until one arrives. */
    public final Position field;

    public Device(String id, String name, State state, DeviceKind.ProfileType profileType, Position position, List<Position> positions) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(profileType, "profileType");
        Intrinsics.checkNotNullParameter(positions, "positions");
        this.id = id;
        this.name = name;
        this.state = state;
        this.profileType = profileType;
        this.position = position;
        this.field = position;
        this.positions = positions;
    }

    /** State and profile are matched by name. */
    public Device(core.model.Device coreDevice) {
        this(coreDevice.id, coreDevice.name, State.valueOf(coreDevice.state.name()),
                DeviceKind.ProfileType.valueOf(coreDevice.profileType.name()),
                coreDevice.lastPosition == null ? null : new Position(coreDevice.lastPosition),
                toPositions(coreDevice.positions));
    }

    private static List<Position> toPositions(List<CorePosition> corePositions) {
        ArrayList<Position> positions = new ArrayList<>(corePositions.size());
        for (CorePosition corePosition : corePositions) {
            positions.add(new Position(corePosition));
        }
        return positions;
    }

    /** A copy in the given marker state, keeping the color. */
    public static Device withState(Device device, State state) {
        Device copy = new Device(device.id, device.name, state, device.profileType, device.position, device.positions);
        copy.color = device.color;
        return copy;
    }

    /** The state under the name the map's view model sets it by. */
    public State getStatus() {
        return state;
    }

    public void setStatus(State status) {
        this.state = status;
    }

    /** The states the map's view model moves a marker between, under its names for them. */
    public static final class Status {
        public static final State SELECTED = State.SELECTED;
        public static final State ONLINE = State.ONLINE;

        private Status() {
        }
    }

    /** The server states plus SELECTED for the device the map follows. */
    public enum State {
        UNKNOWN,
        DEAD_SPOT,
        ONLINE,
        OFFLINE,
        SELECTED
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
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(name, that.name) && state == that.state
                && profileType == that.profileType && Intrinsics.areEqual(position, that.position)
                && Intrinsics.areEqual(positions, that.positions) && color == that.color;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + state.hashCode();
        result = result * 31 + profileType.hashCode();
        result = result * 31 + (position == null ? 0 : position.hashCode());
        result = result * 31 + positions.hashCode();
        return result * 31 + color;
    }

    @Override
    public String toString() {
        return "Device(id=" + id + ", name=" + name + ", state=" + state + ", profileType=" + profileType
                + ", position=" + position + ", positions=" + positions.size() + ", color=" + color + ')';
    }
}
