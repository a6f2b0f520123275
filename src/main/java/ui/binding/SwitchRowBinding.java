package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding {
    public final View row;
    public final TextView labelText;
    public final SwitchMaterial toggle;
    public final TextView title;
    /** row and toggle under the names SettingAppSwitchLabel reads them. */
    public final View settingAppActionDivider;
    public final SwitchMaterial settingAppActionSwitch;

    /**
     * The trailing TextView is kept as title; row, labelText and toggle
     * are kept.
     */
    public SwitchRowBinding(final View row, final TextView labelText, final SwitchMaterial toggle, final TextView textView) {
        this.row = row;
        this.labelText = labelText;
        this.toggle = toggle;
        this.title = textView;
        this.settingAppActionDivider = row;
        this.settingAppActionSwitch = toggle;
    }
}
