/*
 * Pushes each change of the search text into the view model's searchQuery and returns true to mark
 * it handled. Submit returns false, which leaves the submit to the SearchView's default handling.
 */
package app.beacon.ui;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ResourceListFragment fragment;

    public SearchQueryListener(ResourceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        int position = ResourceListFragment.DEFAULT_POSITION;
        fragment.getViewModel().searchQuery.setValue(text);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "s");
        return false;
    }
}
