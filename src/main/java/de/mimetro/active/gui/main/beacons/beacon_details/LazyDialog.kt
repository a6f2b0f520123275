// The calls BeaconDetailsFragment makes on its lazily built discard dialog, which Java click handlers read as a Lazy field.
package de.mimetro.active.gui.main.beacons.beacon_details

import androidx.appcompat.app.AlertDialog

/** Whether the dialog is on screen; reading it builds the dialog on first use. */
val Lazy<AlertDialog>.isShowing: Boolean
    get() = value.isShowing

/** Shows the dialog, building it on first use. */
fun Lazy<AlertDialog>.show() = value.show()
