package app.fieldlist;

import androidx.appcompat.widget.SearchView;

/**
 * Only onQueryTextChange forwards text to the view model. onQueryTextSubmit accepts a string and
 * ignores it; both leave the default handling to the search view.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final FieldSearchFragment fragment;

    public SearchQueryListener(FieldSearchFragment fieldSearchFragment) {
        this.fragment = fieldSearchFragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "s");
        // Every string received here replaces the view model's searchQuery.
        FieldSearchFragment.getViewModel(this.fragment).searchQuery.setValue(str);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "s");
        return false;
    }
}
