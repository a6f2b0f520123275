/*
 * Builds an alert dialog whose title and message switch on the "KEY_IS_CROP" argument. The only
 * button is a negative one with no listener, so it simply dismisses the dialog. A
 * DialogShowListener receives the dialog and its context when the dialog is shown.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.callbacks.DialogShowListener

class ConfirmDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context

        // A missing argument bundle or key reads as false.
        val isCrop = getArguments()?.getBoolean("KEY_IS_CROP") ?: false

        // With no attached context, it falls back to DialogFragment's default dialog.
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            AlertDialog.Builder(context).apply {
                setTitle(if (isCrop) 2131886119 else 2131886136)
                setMessage(if (isCrop) 2131886118 else 2131886134)
                setNegativeButton(2131886135, null)
            }.create().apply {
                setOnShowListener(DialogShowListener(this, context))
            }
        }
    }

    companion object {
    }
}
