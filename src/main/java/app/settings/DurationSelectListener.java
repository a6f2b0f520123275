/*
 * Handles a pick in the duration spinner: the position indexes the fragment's zoomLevels, an
 * analytics event is tracked only when the picked value differs from the stored one, and the value
 * is then always written to the settings store.
 */
package app.settings;

import android.view.View;
import android.widget.AdapterView;

import analytics.AnalyticsEvent;
import analytics.ParamKey;

import app.usecase.SettingsStore;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import settings.MapSettingsViewModel;

import tracking.AnalyticsAction;

public final class DurationSelectListener implements AdapterView.OnItemSelectedListener {
    public final MapSettingsFragment fragment;

    public DurationSelectListener(MapSettingsFragment mapSettingsFragment) {
        this.fragment = mapSettingsFragment;
    }

    // The spinner offers hours; the store keeps milliseconds
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int n2, long l2) {
        Intrinsics.checkNotNullParameter(adapterView, (String)"parent");
        MapSettingsFragment.Companion companion = MapSettingsFragment.Companion;
        MapSettingsFragment mapSettingsFragment = this.fragment;
        MapSettingsViewModel mapSettingsViewModel = mapSettingsFragment.getViewModel();
        int n3 = ((Number)mapSettingsFragment.zoomLevels.get(n2)).intValue();
        SettingsStore settingsStore = mapSettingsViewModel.settingsStore;
        // The comparison is in whole hours and integer division drops the remainder, so a stored
        // 5400000 ms (1.5 h) reads as 1 and matches a pick of 1, which tracks no event.
        if ((int)(settingsStore.getLastSync() / 3600000L) != n3) {
            ParamKey paramKey = ParamKey.SELECTION;
            Integer integer = n3;
            Map map = MapsKt.mapOf(new Pair<>(paramKey, integer));
            AnalyticsAction analyticsAction = new AnalyticsAction(AnalyticsEvent.DURATION_TRACK_DISPLAY, map, 4);
            mapSettingsViewModel.analytics.track(analyticsAction);
        }
        // Written even when unchanged. Multiplying as long avoids int overflow, which would start
        // above 596 hours; a pick of 24 stores 86400000.
        settingsStore.setLastSync((long)n3 * 3600000L);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // With nothing selected the stored duration stays untouched.
        Intrinsics.checkNotNullParameter(adapterView, (String)"parent");
    }
}
