// State of the automatic-mode screen: the switch, the profiles on offer and the ones it selected.
package app.beacon.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.beacon3.Profile

/** The switch handler (ClickHandler kind 6) writes all of these; [hasChanges] stays true once set. */
class AutomaticModeViewModel : ViewModel() {
    /** The profiles to choose from; null until they are known. */
    val profiles = MutableLiveData<List<Profile>?>(null)

    /** The profiles in effect: in automatic mode at most the first-ranked automatic one. */
    val selectedProfiles = MutableLiveData<List<Profile>>(emptyList())

    /** Whether automatic mode is on, as the switch shows it. */
    val automaticMode = MutableLiveData(false)

    /** True once the user changed anything on the screen. */
    val hasChanges = MutableLiveData(false)
}
