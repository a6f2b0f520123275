/*
 * Bridges an Android text watcher to the cell's text-changed callback, forwarding the whole text
 * after each edit and ignoring the before and during notifications.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoEditableCell;

/**
 * Reports every finished text change of the cell to its text-changed callback.
 */
public final class CellTextWatcher implements TextWatcher {

    public final SummaryInfoEditableCell cell;

    public CellTextWatcher(SummaryInfoEditableCell summaryInfoEditableCell) {
        this.cell = summaryInfoEditableCell;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null editable into the text "null" instead of failing, and the
        // callback is read from the cell on each change.
        this.cell.getOnTextChanged().invoke(String.valueOf(editable));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
