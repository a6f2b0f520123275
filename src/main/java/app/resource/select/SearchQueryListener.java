package app.resource.select;

import androidx.appcompat.widget.SearchView;

/**
 * i pushes the current text into the view model's searchQuery; j only checks its argument and does
 * nothing else.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SelectResourceFragment fragment;

    public SearchQueryListener(SelectResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void i(String s) {
        le.i_2.f(s, "s");

        SelectResourceFragment.Companion companion = SelectResourceFragment.Companion;

        SelectResourceViewModel viewModel = (SelectResourceViewModel) fragment.viewModelLazy.getValue();
        viewModel.getClass();

        viewModel.searchQuery.e(s);
    }

    @Override
    public final void j(String s) {
        le.i_2.f(s, "s");
    }
}
