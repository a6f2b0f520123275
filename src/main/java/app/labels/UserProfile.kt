package app.labels

import app.beacon3.DeviceKind

/**
 * The kind of account the user runs the app as. [kind] and [category] are the names some screens
 * read the same type under.
 */
data class UserProfile(@JvmField val type: Type) {
    /** The profile of a signed-in device; the types match by name. */
    constructor(profileType: DeviceKind.ProfileType) : this(Type.valueOf(profileType.name))

    @JvmField
    val kind: Type = type

    @JvmField
    val category: Type = type

    /** Declaration order matters: screens pick icons, titles and layouts by ordinal. */
    enum class Type {
        PERSON,
        MACHINE,
        SCALE,
        HARVESTER,
    }
}
