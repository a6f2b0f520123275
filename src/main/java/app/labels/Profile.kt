// The profile a signed-in user runs the app under, as UserInfo builds it and the screens read it.
package app.labels

import app.beacon3.DeviceKind

/**
 * [type] is the profile type the welcome tour labels; [kind] is the same type as AbstractActivity
 * compares it against [ProfileType.PERSON].
 */
data class Profile(@JvmField val type: UserProfile.Type) {
    /** The device's profile; the types match by name. */
    constructor(profileType: DeviceKind.ProfileType) : this(UserProfile.Type.valueOf(profileType.name))

    @JvmField
    val kind: ProfileType = ProfileType.valueOf(type.name)

    /** Same names and order as [UserProfile.Type]. */
    enum class ProfileType {
        PERSON,
        MACHINE,
        SCALE,
        HARVESTER,
    }
}
