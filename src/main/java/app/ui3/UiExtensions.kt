package app.ui3

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

// Kotlin forms of the view, context and activity helpers of this package.

fun View.hide() = ViewUtilsKt.hide(this)

fun View.show() = ViewUtilsKt.show(this)

fun View.invisible() = ViewUtilsKt.invisible(this)

fun Context.dpToPx(dp: Float): Int = ContextUtilsKt.dpToPx(this, dp)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = ContextUtilsKt.dpToPx(context, dp)

fun Context.getHomeAsUpIcon(): Drawable? = ContextUtilsKt.getHomeAsUpIcon(this)

@JvmName("homeAsUpIconOf")
fun getHomeAsUpIcon(context: Context): Drawable? = ContextUtilsKt.getHomeAsUpIcon(context)

fun Activity.hideKeyboard() = StringSpanUtils.hideKeyboard(this)

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = StringSpanUtils.hideKeyboard(activity)

/** Redraws the activity's options menu, e.g. when one of its fragments is shown again. */
fun Activity.refresh() = invalidateOptionsMenu()

fun ExtendedFloatingActionButton.animateBackgroundColor(fromColor: Int, toColor: Int) =
    FabUtilsKt.animateBackgroundColor(this, fromColor, toColor)
