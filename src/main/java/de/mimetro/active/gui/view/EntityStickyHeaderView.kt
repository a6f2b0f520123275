// Sticky header of the entity selection list: a StickyHeaderView whose list hooks the fragment attaches itself.
package de.mimetro.active.gui.view

import android.content.Context
import android.util.AttributeSet
import ui.header.StickyHeaderDataObserver
import ui.header.StickyHeaderScrollListener

/**
 * CoupleBeaconSelectEntityFragment registers [dataObserver] on the list's adapter and
 * [scrollListener] on the list, after unregistering them from the previous list.
 */
class EntityStickyHeaderView(context: Context, attrs: AttributeSet?) : StickyHeaderView(context, attrs) {

    val scrollListener = StickyHeaderScrollListener(this)
    val dataObserver = StickyHeaderDataObserver(this)

    /** Whether a header copy is showing; the fragment resets it to false before attaching a list. */
    var headerShown: Boolean = false

    /** The predicate over adapter positions, under the name the fragment sets it by. */
    var isHeader: (Int) -> Boolean
        @JvmName("isHeaderPredicate") get() = header
        @JvmName("setIsHeaderPredicate") set(value) {
            header = value
        }
}
