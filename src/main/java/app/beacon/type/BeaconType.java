// The kind of machine a beacon is coupled as, as the coupling wizard's type step hands it on.
package app.beacon.type;

/**
 * Implemented by the enum of selectable entry types; the wizard matches a chosen type to the
 * beacon's type by its constant name.
 */
public interface BeaconType {
    /** The constant's name, the same as a beacon type's name. */
    String name();

    int ordinal();
}
