// Small view helpers for list rows and toolbars.
package ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.ui3.ContextUtilsKt
import ui.binding.ListItemBinding

/** Hides both subtitle lines of a row, for rows that only show a title. */
fun ListItemBinding.hideSubtitles() {
    primaryText.visibility = View.GONE
    secondaryText.visibility = View.GONE
}

/** The theme's up-navigation drawable (homeAsUpIndicator), for toolbars without an action bar. */
fun Context.getHomeAsUpIcon(): Drawable? = ContextUtilsKt.getHomeAsUpIcon(this)
