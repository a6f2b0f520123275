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
    public final boolean onQueryTextChange(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");

        SelectResourceFragment.Companion companion = SelectResourceFragment.Companion;

        SelectResourceViewModel viewModel = (SelectResourceViewModel) fragment.viewModelLazy.getValue();
        viewModel.getClass();

        viewModel.searchQuery.setValue(s);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
        return false;
    }
}
