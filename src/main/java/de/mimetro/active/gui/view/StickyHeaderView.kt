package de.mimetro.active.gui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ui.header.StickyHeaderDataObserver
import ui.header.StickyHeaderScrollListener

/**
 * Pins a copy of the nearest header item of a RecyclerView above the list. Callers set
 * recyclerView, reverseLayout and the header predicate, and updateHeader then runs three passes in
 * order. First it finds the header for the top child and binds an adapter view holder for it into
 * headerContainer. Next it slides the container up as the following header reaches it, and last it
 * hides the list's own copy of the pinned item.
 */
open class StickyHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var recyclerView: RecyclerView? = null
    var reverseLayout: Boolean = false
    /**
     * This predicate decides whether an adapter position is a header; the default marks none, so
     * no header appears until it is replaced.
     */
    var header: (Int) -> Boolean = { false }
    /**
     * Subclasses may return a child group to hold the header; by default the header goes straight
     * into this FrameLayout.
     */
    open val headerContainer: ViewGroup get() = this

    val currentStickyHeaderPosition: Int?
        get() = currentHeader?.first

    /**
     * Position and holder of the pinned header, reused across updates while both the position and
     * the view type match.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null
    private val scrollListener = StickyHeaderScrollListener(this)
    private val adapterObserver = StickyHeaderDataObserver(this)

    companion object {
        const val defaultPosition: Int = 0
    }

    /** Entry point of the data observer and the scroll listener; same as [updateHeader]. */
    fun refreshStickyHeader(payload: Any?) = updateHeader(payload)

    fun updateHeader(payload: Any?) {
        recyclerView?.run {
            // The top child is the last one in a reverse layout and the first otherwise; an empty
            // list skips this pass.
            getChildAt(if (reverseLayout) childCount - 1 else 0)?.let { top ->
                val adapterPosition = getChildAdapterPosition(top)
                // A missing adapter or a search that finds no header ends as -1 and then becomes
                // null through takeIf.
                val stickyHeaderPosition = (adapter?.run {
                    fun fn(): Int? {
                        if (adapterPosition < 0) return null

                        val itemCount = getItemCount()
                        var absoluteAdapterPosition = adapterPosition

                        // Walks backward from the top item (forward in a reverse layout) to the
                        // nearest header. For example, with the top item at 7 and headers at 3 and
                        // 10, a normal layout gives 3 and a reverse one gives 10.
                        while (absoluteAdapterPosition < itemCount) {
                            if (header(absoluteAdapterPosition)) {
                                return absoluteAdapterPosition
                            } else {
                                absoluteAdapterPosition += if (reverseLayout) 1 else -1
                                // Stopping below 0 makes a list with no header above the top item
                                // yield null.
                                if (absoluteAdapterPosition < 0) break
                            }
                        }

                        return null
                    }

                    fn()
                } ?: -1).takeIf { it >= 0 }

                val headerView = stickyHeaderPosition?.let { position ->
                    (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.run {
                        val type = getItemViewType(position)
                        // A fresh holder is created with this view as parent whenever the pinned
                        // position or view type has changed.
                        val holder =
                            currentHeader?.takeIf { it.first == position }
                                ?.second?.takeIf { it.itemViewType == type }
                                ?: createViewHolder(this@StickyHeaderView, type)

                        // The payload is passed as a one-element list, or an empty one when it is
                        // null, for adapters that handle partial binds.
                        onBindViewHolder(holder, position, listOfNotNull(payload))
                        currentHeader = Pair(position, holder)
                        holder.itemView
                    }
                }

                when {
                    headerView == null -> {
                        currentHeader = null
                        headerContainer.removeAllViews()
                    }
                    // Views are swapped only when the container's first child is not already this
                    // header view.
                    headerContainer.getChildAt(defaultPosition) != headerView -> {
                        headerContainer.removeAllViews()
                        headerContainer.addView(headerView)
                        headerView?.requestLayout()
                    }
                }

                // While this view has no height yet, a posted requestLayout lays the header out
                // after the current pass.
                if (this@StickyHeaderView.height == 0) this@StickyHeaderView.post { headerView?.requestLayout() }
            }
        }

        recyclerView?.run {
            val headerHeight = headerContainer.height - headerContainer.paddingBottom

            val viewAtHeaderBottom = (0 until childCount).map {
                getChildAt(it)
            }.find {
                val position = Rect()
                getDecoratedBoundsWithMargins(it, position)
                // Picks the child that straddles the header's bottom edge.
                position.bottom > headerHeight && position.top <= headerHeight
            }

            headerContainer.translationY = viewAtHeaderBottom?.run {
                val currentAdapterPosition = getChildAdapterPosition(this)

                val lastAdapterPosition =
                    currentAdapterPosition.takeIf { it >= 0 }?.takeIf { value ->
                        value < (adapter?.itemCount ?: 0)
                    }?.takeIf { header(it) }

                val newHeaderTop = top - headerHeight

                // When that child is a header reaching into the pinned area, the container moves
                // up by the overlap. Example: headerHeight 60, paddingTop 0 and child top 40 give
                // newHeaderTop -20 and a translationY of -20, while a top of 70 gives 0.
                if (lastAdapterPosition == null || newHeaderTop > -paddingTop) {
                    0f
                } else {
                    (newHeaderTop + paddingTop).toFloat()
                }
            } ?: 0f
        }

        recyclerView?.run {
            // Children are taken to be in adapter order, so child i maps to position childPosition
            // + i.
            val childPosition = getChildAdapterPosition(getChildAt(defaultPosition))

            for (i in 0 until childCount) {
                val adapterPosition = i + childPosition
                // The list item matching the pinned header becomes INVISIBLE so it does not show
                // twice, and every other child is reset to VISIBLE.
                getChildAt(i)?.visibility =
                    if (currentHeader?.first == adapterPosition) View.INVISIBLE else View.VISIBLE
            }
        }
    }

}
