// Expand/collapse listener of the beacon list's search item.
package app.beacons

import android.view.MenuItem

/**
 * While the search field is open the separate action_search item is hidden; collapsing shows the
 * search items again as the page's state allows.
 */
class BeaconAdapter(private val fragment: BeaconListFragment) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        fragment.hideSearchMenuItem()
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        fragment.setSearchVisible(true)
        return true
    }
}
