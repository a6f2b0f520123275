// Click listener of the map search rows that report their item to the row's listener.
package clicks;

import android.view.View;

import app.map.MapItem;
import app.map.SearchResultsAdapter;

/**
 * kind picks the row: 6 is an add row (ResultViewHolder), 7 a beacon row (DetailViewHolder). Both
 * hand the item the listener was built with to the holder's listener.
 */
public final class SelectClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final MapItem item;

    public SelectClickListener(int kind, Object owner, MapItem item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 6) {
            ((SearchResultsAdapter.ResultViewHolder) owner).listener.onItemClick(item);
        } else {
            ((SearchResultsAdapter.DetailViewHolder) owner).listener.onItemClick(item);
        }
    }
}
