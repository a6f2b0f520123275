// The tracking details' list of the map screen: the search result rows with a Kotlin click listener.
package app.map

/**
 * Shows the map's rows (section headers, beacons, the selected beacon and the add rows) and hands
 * each row click to [listener].
 */
class BeaconListAdapter(listener: ItemClickListener) : SearchResultsAdapter(
    object : MainMapFragment.OpenListener {
        override fun onItemClick(mapItem: MapItem) {
            listener.onItemClick(mapItem)
        }
    }
) {
    interface ItemClickListener {
        fun onItemClick(item: MapItem)
    }
}
