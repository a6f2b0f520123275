package app.fieldlist;

import androidx.appcompat.widget.SearchView;

/**
 * Only i forwards text to the view model. j accepts a string and ignores it.
 */
public final class SearchQueryListener implements SearchView.l {

    public final FieldSearchFragment fragment;

    public SearchQueryListener(FieldSearchFragment fieldSearchFragment) {
        this.fragment = fieldSearchFragment;
    }

    @Override
    public final void i(String str) {
        le.i_2.f(str, "s");
        // Every string received here replaces the view model's searchQuery.
        FieldSearchFragment.getViewModel(this.fragment).searchQuery.e(str);
    }

    @Override
    public final void j(String str) {
        le.i_2.f(str, "s");
    }
}
