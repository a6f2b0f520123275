// Query listener of the beacon list's search field.
package app.beacons

import androidx.appcompat.widget.SearchView

/** Every change of the typed text goes to the list's view model; submitting does nothing more. */
class BeaconClickListener(private val fragment: BeaconListFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        fragment.getViewModel().searchQuery.value = newText
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean = false
}
