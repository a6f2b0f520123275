/*
 * Action-expand listener for a menu item of the field search screen. Expanding is always allowed.
 * Collapsing hides the soft keyboard and then routes through the activity's back handling.
 */
package app.fieldlist;

import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui3.StringSpanUtils;

public final class MenuCollapseListener implements MenuItem.OnActionExpandListener {
    public final FieldSearchFragment fragment;

    public MenuCollapseListener(FieldSearchFragment fieldSearchFragment) {
        this.fragment = fieldSearchFragment;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        Fragment fieldSearchFragment = this.fragment;
        // getActivity returns null while the fragment is detached, so each step is skipped rather
        // than failing.
        FragmentActivity activity = fieldSearchFragment.getActivity();
        if (activity != null) {
            StringSpanUtils.hideKeyboard(activity);
        }
        // Back is sent only after the keyboard has been hidden, so the keyboard is closed before
        // any screen change.
        ComponentActivity activity2 = fieldSearchFragment.getActivity();
        if (activity2 != null) {
            activity2.onBackPressed();
        }
        // Returning false holds back the collapse itself and leaves what follows to the back
        // press.
        return false;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        // Returning true lets the action view expand.
        return true;
    }
}
