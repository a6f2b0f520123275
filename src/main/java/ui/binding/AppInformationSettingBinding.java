// Binding of the app-information screen (AppInformationSettingFragment), which looks the views up itself.
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import de.mimetro.active.gui.view.SettingAppInfoLabel;
import de.mimetro.active.gui.view.SettingAppSwitchLabel;

/**
 * The refreshable rows also go by the names of {@link AppInformationBinding}: valueLabel shows the
 * fields, statusLabel the user, powerNoteLabel the colleagues and subtitleLabel the active boxes.
 */
public final class AppInformationSettingBinding extends AppInformationBinding {
    /**
     * Each refreshable label is kept both here and in the superclass field, as the same view
     * object, so setting a value through either name changes the same row.
     */
    public final SettingAppInfoLabel subtitleLabel;
    public final SettingAppInfoLabel powerNoteLabel;
    public final SettingAppInfoLabel valueLabel;
    /**
     * Unlike the rows, this is a plain TextView and has no counterpart in the superclass.
     */
    public final TextView actionText;
    public final SettingAppInfoLabel dataPointsLabel;
    /**
     * The two switch rows are SettingAppSwitchLabel, a different type from the info rows, and are
     * not passed to the superclass.
     */
    public final SettingAppSwitchLabel powerSwitchLabel;
    public final SettingAppInfoLabel versionLabel;
    public final SettingAppSwitchLabel trackingPowerLabel;
    public final SettingAppInfoLabel statusLabel;
    public final SettingAppInfoLabel powerManagerLabel;
    /**
     * The toolbar is a nested binding of its own, so its views are reached through appToolbar
     * rather than through fields here.
     */
    public final AppToolbarBinding appToolbar;

    public AppInformationSettingBinding(final LinearLayout root, final SettingAppInfoLabel subtitleLabel, final SettingAppInfoLabel powerNoteLabel, final SettingAppInfoLabel valueLabel, final TextView actionText, final SettingAppInfoLabel dataPointsLabel, final SettingAppSwitchLabel powerSwitchLabel, final SettingAppInfoLabel versionLabel, final SettingAppSwitchLabel trackingPowerLabel, final SettingAppInfoLabel statusLabel, final SettingAppInfoLabel powerManagerLabel, final AppToolbarBinding appToolbar) {
        // The superclass takes fields, user, colleagues and active boxes in that order; swapping
        // any two arguments makes the click listeners refresh the wrong row.
        super(root, valueLabel, statusLabel, powerNoteLabel, subtitleLabel);
        this.subtitleLabel = subtitleLabel;
        this.powerNoteLabel = powerNoteLabel;
        this.valueLabel = valueLabel;
        this.actionText = actionText;
        this.dataPointsLabel = dataPointsLabel;
        this.powerSwitchLabel = powerSwitchLabel;
        this.versionLabel = versionLabel;
        this.trackingPowerLabel = trackingPowerLabel;
        this.statusLabel = statusLabel;
        this.powerManagerLabel = powerManagerLabel;
        this.appToolbar = appToolbar;
    }
}
