package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding {
    public final View row;
    public final TextView labelText;
    public final SwitchMaterial toggle;

    /**
     * The trailing TextView argument is accepted but not stored. Only row, labelText and toggle
     * are kept.
     */
    public SwitchRowBinding(final View row, final TextView labelText, final SwitchMaterial toggle, final TextView textView) {
        this.row = row;
        this.labelText = labelText;
        this.toggle = toggle;
    }
}
