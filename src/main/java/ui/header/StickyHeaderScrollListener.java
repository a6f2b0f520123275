/*
 * Refreshes the sticky header with a null payload on every onScrolled callback, whatever dx and dy
 * are. RecyclerView also calls onScrolled with 0, 0 after a layout changes the visible range.
 */
package ui.header;

import androidx.recyclerview.widget.RecyclerView;

import de.mimetro.active.gui.view.StickyHeaderView;

import kotlin.jvm.internal.Intrinsics;

/**
 * This ScrollListener re-evaluates the sticky header on scroll changes.
 */
public final class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {
    public final StickyHeaderView stickyHeader;

    public StickyHeaderScrollListener(StickyHeaderView sticky_header) {
        super();
        stickyHeader = sticky_header;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        stickyHeader.refreshStickyHeader(null);
    }

}
