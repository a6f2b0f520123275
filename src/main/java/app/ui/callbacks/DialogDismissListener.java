/*
 * Clears the loading flag of the beacon details view model whenever the dialog closes, whether by
 * a button, back press or cancel, so the screen does not stay in its loading state.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the loading state of the beacon details screen when its dialog is dismissed.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final BeaconDetailsFragment fragment;

    public DialogDismissListener(BeaconDetailsFragment beaconDetailsFragment) {
        this.fragment = beaconDetailsFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BeaconDetailsFragment beaconDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(beaconDetailsFragment, "this$0");
        BeaconDetailsFragment.Companion companion = BeaconDetailsFragment.Companion;
        // The view model is looked up through the fragment at dismiss time rather than captured
        // when the listener is built.
        beaconDetailsFragment.getViewModel().loadingState.setValue(Boolean.FALSE);
    }
}
