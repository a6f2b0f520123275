/*
 * Click listener whose onClick only reads a constant, so a click on it has no effect.
 */
package app.map;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int stable = SearchResultsAdapter.DetailViewHolder.STABLE;
    }
}
