/*
 * Menu item handler that shows the fragment's lazily created confirm dialog and marks the menu
 * visible in the view model.
 */
package app.beacon.ui;

import android.view.MenuItem;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogMenuListener implements MenuItem.OnMenuItemClickListener {
    public final ResourceListFragment fragment;

    public ShowDialogMenuListener(ResourceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        ResourceListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Lazy confirmDialog = fragment.confirmDialog;
        // The isShowing check stops a repeat tap from showing the dialog again or resetting the
        // flag; returning true consumes the click.
        if (!((androidx.appcompat.app.AlertDialog) confirmDialog.getValue()).isShowing()) {
            ((androidx.appcompat.app.AlertDialog) confirmDialog.getValue()).show();
            fragment.getViewModel().isMenuVisible.setValue(Boolean.TRUE);
        }
        return true;
    }
}
