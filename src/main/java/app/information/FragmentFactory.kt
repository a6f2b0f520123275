// How the settings container creates the app information screen.
package app.information

/** A new app information screen; it takes no arguments. */
fun AppInformationSettingFragment.Companion.newInstance() = AppInformationSettingFragment()
