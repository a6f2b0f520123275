/*
 * Saves the enabled setting from the switch: the new checked state is written to the settings
 * store as given, but only while the switch reports being pressed.
 */
package app.settings;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class MapSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MapSettingsFragment fragment;

    public MapSwitchListener(MapSettingsFragment mapSettingsFragment) {
        this.fragment = mapSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        MapSettingsFragment.Companion companion = MapSettingsFragment.Companion;
        MapSettingsFragment mapSettingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter((Object)mapSettingsFragment, (String)"this$0");
        // Only react to user input, not to programmatic changes
        if (compoundButton.isPressed()) {
            // The store receives bl itself, not a toggle of the stored value.
            mapSettingsFragment.getViewModel().settingsStore.setEnabled(bl);
        }
    }
}
