// Implemented by the fragment hosting SettingsMenuFragment, which forwards each menu item click to it.
package settings

interface SettingMenuItemClickListener {
    /** [id] is the view id of the clicked SettingMenuItem. */
    fun onSettingMenuItemClick(id: Int)
}
