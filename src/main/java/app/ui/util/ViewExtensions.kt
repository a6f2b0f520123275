// Context, activity and view helpers used by the screens: unit conversion, hiding the soft keyboard, view visibility and beacon icons.
package app.ui.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.beacon3.Beacon2
import app.ui3.ContextUtilsKt
import app.ui3.ViewUtilsKt

/** Converts [dp] to whole pixels with this context's display density (truncated). */
fun Context.dpToPx(dp: Float): Int = ContextUtilsKt.dpToPx(this, dp)

/** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val view: View = currentFocus ?: window.decorView
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Makes [view] invisible; it keeps its layout space. */
fun invisible(view: View) = ViewUtilsKt.invisible(view)

/**
 * Shows [beacon]'s icon (its photo when it has one) tinted by its display type; [padding] defaults
 * to the view's current bottom padding.
 */
fun ImageView.setBeaconIcon(beacon: Beacon2, padding: Int? = null) =
    ViewUtilsKt.setBeaconIcon(this, beacon, padding, 2)
