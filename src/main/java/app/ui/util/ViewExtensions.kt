// Context and activity helpers used by the screens: unit conversion and hiding the soft keyboard.
package app.ui.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui3.ContextUtilsKt

/** Converts [dp] to whole pixels with this context's display density (truncated). */
fun Context.dpToPx(dp: Float): Int = ContextUtilsKt.dpToPx(this, dp)

/** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val view: View = currentFocus ?: window.decorView
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
