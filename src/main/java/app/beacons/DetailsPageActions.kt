// Actions a beacon details page offers to its host: saving the shown beacon and a search query.
package app.beacons

/** Implemented by detail pages; the host calls [saveBeacon] from its save action. */
interface DetailsPageActions {
    /** Saves the beacon the page shows. */
    fun saveBeacon()

    /** The host's search text changed; pages without a search ignore it. */
    fun onQueryChanged(query: String)
}
