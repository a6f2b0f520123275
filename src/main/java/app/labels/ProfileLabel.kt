// The signed-in device's profile kind as the information screen reads it from UserProfileFlow.
package app.labels

import app.beacon3.DeviceKind

/**
 * Wraps the [UserProfile.Type] of the device's profile. [Kind] names the same constants, so
 * screens compare [kind] against ProfileLabel.Kind.PERSON and the like.
 */
data class ProfileLabel(@JvmField val kind: UserProfile.Type) {
    /** The profile of a signed-in device; the types match by name. */
    constructor(profileType: DeviceKind.ProfileType) : this(UserProfile.Type.valueOf(profileType.name))

    /** The constants of [UserProfile.Type] under the name the screens read them. */
    object Kind {
        @JvmField
        val PERSON = UserProfile.Type.PERSON

        @JvmField
        val MACHINE = UserProfile.Type.MACHINE

        @JvmField
        val SCALE = UserProfile.Type.SCALE

        @JvmField
        val HARVESTER = UserProfile.Type.HARVESTER
    }
}
