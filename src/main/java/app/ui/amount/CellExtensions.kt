// Setter calls of the amount screen's rows, in the form the fragment configures them with.
package app.ui.amount

import android.graphics.drawable.Drawable
import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoCell
import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoEditableCell

fun SummaryInfoEditableCell.setTitle(title: String) {
    this.title = title
}

fun SummaryInfoEditableCell.setIcon(icon: Drawable?) {
    this.icon = icon
}

fun SummaryInfoCell.setTitle(title: String) {
    this.title = title
}

fun SummaryInfoCell.setIcon(icon: Drawable?) {
    this.icon = icon
}
