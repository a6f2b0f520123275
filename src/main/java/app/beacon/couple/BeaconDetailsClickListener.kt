// Positive button of the "already coupled" dialog: opens the details page of the coupled beacon.
package app.beacon.couple

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.DialogFragment
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsActivity

/**
 * Starts BeaconDetailsActivity for [beaconId] (under the "BEACON_EXTRA" key the page reads) and
 * closes [dialog].
 */
class BeaconDetailsClickListener(
    private val dialog: DialogFragment,
    private val context: Context,
    private val beaconId: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        context.startActivity(Intent(context, BeaconDetailsActivity::class.java).putExtra("BEACON_EXTRA", beaconId))
        dialog.dismiss()
    }
}
