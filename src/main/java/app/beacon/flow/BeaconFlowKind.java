// What the coupling wizard's entity list offers; passed to CoupleBeaconSelectEntityFragment as "EXTRA_TYPE".
package app.beacon.flow;

/**
 * The order matters: the empty list picks its image and texts by ordinal (0 persons first).
 * Enums are Serializable, so a kind travels in the fragment's arguments.
 */
public enum BeaconFlowKind {
    PERSON,
    MACHINE,
    STORAGE_CROP,
    STORAGE_FERTILIZER
}
