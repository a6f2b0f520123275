/*
 * Saves the map type picked in the spinner: the position indexes the fragment's mapTypes list, and
 * the matching type is written to the settings store on each selection callback.
 */
package app.settings;

import android.view.View;
import android.widget.AdapterView;

import app.beacon3.MapType;

import kotlin.jvm.internal.Intrinsics;

import settings.MapSettingsViewModel;

public final class MapTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final MapSettingsFragment fragment;

    public MapTypeSelectListener(MapSettingsFragment mapSettingsFragment) {
        this.fragment = mapSettingsFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int n2, long l2) {
        Intrinsics.checkNotNullParameter(adapterView, (String)"parent");
        MapSettingsFragment.Companion companion = MapSettingsFragment.Companion;
        MapSettingsFragment mapSettingsFragment = this.fragment;
        MapSettingsViewModel mapSettingsViewModel = mapSettingsFragment.getViewModel();
        // The position is used as an index unchecked, so mapTypes must be in the same order as the
        // spinner entries.
        MapType mapType = (MapType)mapSettingsFragment.mapTypes.get(n2);
        // getClass throws NullPointerException if the view model is null.
        mapSettingsViewModel.getClass();
        // Throws if mapTypes holds null at that position.
        Intrinsics.checkNotNullParameter((Object)mapType, (String)"mapType");
        mapSettingsViewModel.settingsStore.saveConfig(mapType);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, (String)"parent");
    }
}
