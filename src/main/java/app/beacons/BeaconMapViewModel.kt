// State of the beacon list page: which beacon is selected and whether a selection is under way.
package app.beacons

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Kept in the list fragment's store, so the selection survives configuration changes and tablets
 * don't reopen the first beacon over a chosen one.
 */
class BeaconMapViewModel : ViewModel() {
    /** True while the user is choosing beacons; the list then keeps the search field hidden. */
    var isSelecting: Boolean = false

    /** Id of the beacon whose details were opened last, null before any selection. */
    var selectedBeaconId: String? = null
        private set

    /** True once a beacon has been selected. */
    val hasSelection: Boolean
        get() = selectedBeaconId != null

    /** The text typed into the list's search field. */
    val searchQuery = MutableStateFlow("")

    /** Records the selected beacon; a null id clears the selection. */
    fun onSelect(beaconId: String?) {
        selectedBeaconId = beaconId
    }
}
