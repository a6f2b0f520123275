/*
 * Bridges adapter change notifications to a StickyHeaderView. Every insert, move, remove, full
 * change and restoration-policy change triggers a refresh with a null payload. A range change
 * triggers a refresh only when the current sticky position lies inside the changed range, and it
 * then passes the payload through. All paths go through updateHeader.
 */
package ui.header;

import androidx.recyclerview.widget.RecyclerView;

import de.mimetro.active.gui.view.StickyHeaderView;

/**
 * This DataObserver re-evaluates the sticky header on data changes.
 */
public final class StickyHeaderDataObserver extends RecyclerView.AdapterDataObserver {
    public final StickyHeaderView stickyHeader;

    public StickyHeaderDataObserver(StickyHeaderView sticky_header) {
        super();
        stickyHeader = sticky_header;
    }

    @Override
    public final void onChanged() {
        updateHeader(null);
    }

    @Override
    public final void onStateRestorationPolicyChanged() {
        updateHeader(null);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The end is exclusive. Start 3 with count 2 covers positions 3 and 4, so a sticky header
        // at 4 refreshes and one at 5 does not.
        int positionEnd = positionStart + itemCount;

        Integer sticky = stickyHeader.getCurrentStickyHeaderPosition();
        // With no sticky header, -1 is used, which lies below every adapter position, so no
        // refresh happens.
        int currentPosition = sticky != null ? sticky : -1;

        // Adapter range changes notified without a payload also arrive here, with payload null.
        boolean stickyHeaderAffected = positionStart <= currentPosition && currentPosition < positionEnd;
        if (stickyHeaderAffected)
            updateHeader(payload);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        updateHeader(null);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        updateHeader(null);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        updateHeader(null);
    }

    /**
     * Single funnel for every refresh, so the call into the view lives in one place.
     */
    public final void updateHeader(Object payload) {
        stickyHeader.refreshStickyHeader(payload);
    }

}
