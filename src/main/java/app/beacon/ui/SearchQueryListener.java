package app.beacon.ui;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.l {
    public final ResourceListFragment fragment;

    public SearchQueryListener(ResourceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void i(String text) {
        le.i_2.f(text, "text");
        int position = ResourceListFragment.DEFAULT_POSITION;
        fragment.getViewModel().searchQuery.e(text);
    }

    @Override
    public final void j(String query) {
        le.i_2.f(query, "s");
    }
}
