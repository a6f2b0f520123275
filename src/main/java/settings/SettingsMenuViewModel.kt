// View model of the settings menu; the menu keeps no state of its own, it only forwards clicks.
package settings

import androidx.lifecycle.ViewModel

class SettingsMenuViewModel : ViewModel()
