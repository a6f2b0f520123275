// Keys of the analytics user properties that the main screen sets.
package analytics

object UserPropertyKeys {
    /** Sent under the constant's name. */
    enum class Name {
        CONFIGURED_BEACONS,
        PROFILE_TYPE,
        LOCATION_MODE,
    }
}
