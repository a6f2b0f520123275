// Profile type of the device as the profile endpoint of the backend takes it.
package app.profile.model

/** The kinds of device profile; [value] is the name sent to the backend. */
enum class ApiProfileType(val value: String) {
    PERSON("PERSON"),
    MACHINE("MACHINE"),
    SCALE("SCALE"),
    HARVESTER("HARVESTER"),
}
