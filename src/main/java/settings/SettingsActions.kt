// Actions of the settings detail screens: leaving a detail screen and opening the imprint.
package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.gui.base.AbstractFragment
import de.mimetro.active.R

/**
 * Leaves a settings detail screen from its toolbar: the container put it on its back stack, so
 * popping returns to the settings menu.
 */
fun AbstractFragment.acceptPrimaryAction() {
    parentFragmentManager.popBackStack()
}

/** The information screen's toolbar action; it also returns to the settings menu. */
fun AbstractFragment.acceptSecondaryAction() {
    parentFragmentManager.popBackStack()
}

/** Opens the imprint page in the browser. */
fun Context.openImprint() {
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.imprint_url)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
