/*
 * When the dialog it is attached to is dismissed, sets the fragment view model's isMenuVisible to
 * false; ShowDialogMenuListener sets it true when it shows the confirm dialog.
 */
package app.beacon.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ResourceListFragment fragment;

    public DialogDismissListener(ResourceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        ResourceListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().isMenuVisible.setValue(Boolean.FALSE);
    }
}
