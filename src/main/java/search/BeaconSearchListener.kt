// Implemented by beacon list pages that the host's search field and retry action drive.
package search

interface BeaconSearchListener {
    /** Loads the list again after an error. */
    fun onRetry()

    /** The search text changed; the list shows only matching beacons. */
    fun onQueryChange(query: String)
}
