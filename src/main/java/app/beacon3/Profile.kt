// A beacon profile that automatic mode can pick: when it applies (trigger) and its rank (priority).
package app.beacon3

/** A lower [priority] ranks first; automatic mode keeps the first-ranked AUTOMATIC profile. */
data class Profile(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val trigger: Trigger,
    @JvmField val priority: Int,
) {
    /** AUTOMATIC profiles apply by themselves, MANUAL ones only when the user picks them. */
    enum class Trigger { AUTOMATIC, MANUAL }
}
