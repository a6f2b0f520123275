// Converts density-independent pixels to pixels at the density of a view's context.
package app.ui

import android.view.View
import app.ui3.ContextUtilsKt

/** Truncates like ContextUtilsKt.dpToPx: 3 dp at density 1.5 gives 4 px. */
fun dpToPx(dp: Float, view: View): Int = ContextUtilsKt.dpToPx(view.context, dp)
