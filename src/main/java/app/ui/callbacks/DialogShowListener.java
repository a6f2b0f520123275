/*
 * Recolours a dialog button after the dialog is shown, using a colour resource resolved through
 * the given context.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;
import de.mimetro.active.gui.main.beacons.beacon_details.ConfirmDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recolours a text view of the dialog once it is shown.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final Context context;
    public final AlertDialog dialog;

    public DialogShowListener(AlertDialog alertDialog, Context context2) {
        this.dialog = alertDialog;
        this.context = context2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.Companion;
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
        Context context2 = this.context;
        // getButton returns a button only once the dialog has been shown, which is why this runs
        // in the show callback. It returns null for a button the dialog lacks, and the next line
        // would then throw.
        TextView textView = alertDialog.getButton(-1);
        textView.setTextColor(ContextCompat.getColor(context2, 2131099716));
    }
}
