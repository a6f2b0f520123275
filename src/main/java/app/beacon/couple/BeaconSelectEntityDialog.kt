/*
 * Builds a dialog that cannot be cancelled, using its fragment arguments. A boolean argument picks
 * the person or machine message. The beacon string, this fragment and the context go to
 * BeaconDetailsClickListener, which handles the positive button. The negative button has no
 * listener of its own.
 */
package app.beacon.couple

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.mimetro.active.R

class BeaconSelectEntityDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        val isPerson = arguments?.getBoolean("KEY_IS_PERSON") ?: false
        val beaconType = arguments?.getString("KEY_BEACON")

        // With no context or no beacon argument, the superclass's plain dialog is returned instead
        // of the alert.
        if (context == null || beaconType == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.beaconDialogDesign)
        builder.setTitle(R.string.beacon_dialog_title)

        builder.setMessage(
            if (isPerson) R.string.beacon_dialog_message_person
            else R.string.beacon_dialog_message_machine
        )

        builder.setNegativeButton(R.string.beacon_dialog_negative, null)

        val onClickListener = BeaconDetailsClickListener(this, context, beaconType)
        builder.setPositiveButton(R.string.beacon_dialog_positive, onClickListener)

        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and taps outside the dialog do not dismiss it, so only its buttons close
        // it.
        isCancelable = false
    }

    companion object
}
