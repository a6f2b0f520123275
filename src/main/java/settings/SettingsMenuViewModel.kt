// View model of the settings menu: it holds the store of the day/night choice that the toolbar toggles.
package settings

import androidx.lifecycle.ViewModel
import app.usecase.ZoomStore

/** [zoomStore] keeps the night mode choice (0 day, 1 night) that ActiveApp applies at start. */
class SettingsMenuViewModel(val zoomStore: ZoomStore) : ViewModel()
