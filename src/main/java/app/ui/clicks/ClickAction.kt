// Click listener of the beacon details page; the kind picks the action on the target.
package app.ui.clicks

import android.view.View
import app.beacons.DetailsPageActions

/**
 * Kind 1 saves the page's beacon: the target must be a DetailsPageActions. Other kinds do
 * nothing.
 */
class ClickAction(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as DetailsPageActions).saveBeacon()
        }
    }
}
