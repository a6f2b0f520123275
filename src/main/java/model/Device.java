// A device as the beacon selection groups it: id, kind, selection state, category and signal strength.
package model;

/**
 * The part of a beacon that the selection pass (app.repository.LocationGroupingUtils) reads:
 * core.model.Beacon2 extends it through Beacon. id, kind and selection are set by the subclass
 * when it is built; a new beacon starts with the selection UNKNOWN.
 */
public abstract class Device {
    /** The id of the device on the server; null while it is not registered. */
    public String id;
    /** What the device is coupled to, by the name of the core kind. */
    public Kind kind;
    /** The state the selection pass gave the device; UNKNOWN before it ran. */
    public SelectionState selection = SelectionState.UNKNOWN;

    /** The group the device is listed and selected under. */
    public abstract Category category();

    /** Signal strength of the latest detection; a greater value means nearer. */
    public abstract int strength();

    /** Same names and order as core.model.Beacon2.Kind. */
    public enum Kind {
        UNKNOWN,
        MACHINE,
        TRAILER,
        MANURE_SPREADER,
        DEVICE_EXTENSION,
        TILLAGE_EXTENSION,
        PERSON,
        MANURE_UNLOAD_POINT,
        MANURE_SPREADER_MINERAL,
        SOWING_EXTENSION,
        PLANTPROTECT_EXTENSION,
        HARVESTER_EXTENSION,
        HARVEST_STORAGE
    }

    /**
     * Order matters: LocationGroupingUtils groups by ordinal (0 machines, 1 people, 2 equipment,
     * 4 locations). UNGROUPED, at ordinal 3, is no display type of the core model and is never
     * grouped.
     */
    public enum Category {
        MACHINE,
        PERSON,
        EQUIPMENT,
        UNGROUPED,
        LOCATION
    }

    /** UNSELECTABLE: the profile of the user cannot select the device. */
    public enum SelectionState {
        UNKNOWN,
        SELECTED,
        UNSELECTED,
        UNSELECTABLE
    }
}
