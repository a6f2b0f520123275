/*
 * Keeps a second menu item and the soft keyboard in step with a search action view. Expanding the
 * action hides menuItem; collapsing shows it again and calls StringSpanUtils.hideKeyboard on the
 * fragment's activity. Both callbacks return true, which lets the expand or collapse go ahead.
 */
package app.beacon.ui;

import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import app.ui3.StringSpanUtils;

public final class SearchMenuListener implements MenuItem.OnActionExpandListener {
    public final ResourceListFragment fragment;
    public final MenuItem menuItem;

    public SearchMenuListener(MenuItem menuItem, ResourceListFragment fragment) {
        this.menuItem = menuItem;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.menuItem.setVisible(true);
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // collapse after detach fails here after menuItem is already visible.
        FragmentActivity activity = this.fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        StringSpanUtils.hideKeyboard(activity);
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.menuItem.setVisible(false);
        return true;
    }
}
