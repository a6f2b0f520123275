// The map screen under the name its Java click handlers, jobs and search rows hold it by.
package app.map

import app.beacon3.Beacon2

/**
 * The beacon map screen as the permission click listener, the resource selection jobs and the
 * search result rows know it.
 */
class MainMapFragment : BeaconMapFragment() {

    /** Click on a row of the map's search results. */
    interface OpenListener : SearchResultsAdapter.ItemClickListener

    companion object {
        /** Opens the resource selection for the beacon, as the resource selection jobs call it. */
        @JvmStatic
        fun openResourceSelection(fragment: MainMapFragment, beacon: Beacon2) {
            fragment.openResourceSelection(beacon)
        }
    }
}
