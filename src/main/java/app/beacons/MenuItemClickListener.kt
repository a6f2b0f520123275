// Click listener of the beacon list's toolbar items, switched by kind.
package app.beacons

import android.view.MenuItem

/**
 * Kind 0 is the action_search item: it brings the search field back. Other kinds do nothing and
 * leave the click unhandled.
 */
class MenuItemClickListener(
    private val fragment: BeaconListFragment,
    private val kind: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            0 -> {
                fragment.setSearchVisible(true)
                true
            }
            else -> false
        }
    }
}
