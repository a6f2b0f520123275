// Page state shared by the beacon details page and its parent: whether editing and the page scope are on.
package app.beacons

import androidx.lifecycle.ViewModel

/**
 * Kept in the parent fragment's store when there is one, so every details page under that parent
 * sees the same flags. The details page's view model factories hand new instances of it to their
 * callback.
 */
class BeaconViewModel : ViewModel() {
    /** True while the shown beacon has unsaved changes that may be edited. */
    var editEnabled: Boolean = false

    /** True while the page keeps its own scope; switched off together with editing. */
    var pageScope: Boolean = false

    /** Set when the user taps the page title, taken as confirming the shown name (ClickHandler kind 2). */
    var name_confirmed_by_user: Boolean = false
}
