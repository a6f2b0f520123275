// The device profile as the user store keeps it; BeaconType is what the device is used as.
package app.data

/** Holds the stored profile kinds; only the kind is read by callers. */
class ProfileEntity {

    /**
     * The order follows the profile types (0 person, 1 machine, 2 scale, 3 harvester); the use
     * case maps them by ordinal.
     */
    enum class BeaconType {
        PERSON,
        MACHINE,
        SCALE,
        HARVESTER,
    }
}
