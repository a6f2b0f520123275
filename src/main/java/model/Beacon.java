// A beacon as the selection pass (app.repository.SelectionReducer) reads and copies it.
package model;

import core.model.Beacon2;
import core.model.DeviceSnapshot;

/**
 * Adds to Device how the beacon is coupled (source) and its display type; core.model.Beacon2
 * extends it and sets source when it is built.
 */
public abstract class Beacon extends Device {
    /** AUTOMATIC beacons are selected when in range, MANUAL ones only by the user's choice. */
    public SourceType source;

    /** The display type the selections are kept under. */
    public abstract Beacon2.BeaconType getType();

    /** Whether a user of the given profile type may select this beacon. */
    public abstract boolean isSelectableFor(DeviceSnapshot.ProfileType profileType);

    /** A copy of this beacon in the given selection state. */
    public abstract Beacon withSelection(SelectionState selection);

    /**
     * The copy with defaults as the selection pass calls it: only the selection state (bit 9 of
     * mask, clear in every call) is taken from the arguments, every other value stays; a set bit
     * 9 keeps the beacon's own state. marker is unused, as in a Kotlin copy$default.
     */
    public static Beacon copy$default(Beacon beacon, SelectionState selection, Object marker, int mask) {
        return beacon.withSelection((mask & (1 << 9)) != 0 ? beacon.selection : selection);
    }

    public enum SourceType {
        AUTOMATIC,
        MANUAL
    }
}
