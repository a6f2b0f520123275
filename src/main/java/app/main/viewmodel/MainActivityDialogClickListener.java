/*
 * Dialog click handler that stops the location use case of the given activity's view model on any
 * button, ignoring which button was pressed.
 */
package app.main.viewmodel;

import android.content.DialogInterface;

import de.mimetro.active.gui.main.MainActivity;

public final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainActivityDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.getViewModel().locationUseCase.stop();
    }
}
