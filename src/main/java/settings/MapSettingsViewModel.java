package settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModel;

import app.beacon3.MapType;
import app.map.MapTrackingSettings;
import app.usecase.SettingsStore;
import app.usecase.TrackingGateway;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * View model of the map settings screen: hands spinner and switch choices to the settings store and
 * reports them to analytics.
 */
public final class MapSettingsViewModel extends ViewModel {
    public final SettingsStore settingsStore;
    public final TrackingGateway analytics;
    /** The map's tracking mode, in the same settings store. */
    public final MapTrackingSettings settings;

    public MapSettingsViewModel(SettingsStore settingsStore, TrackingGateway analytics) {
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.settingsStore = settingsStore;
        this.analytics = analytics;
        this.settings = new MapTrackingSettings(settingsStore);
    }

    public final void setMapType(MapType mapType) {
        Intrinsics.checkNotNullParameter(mapType, "mapType");
        settingsStore.saveConfig(mapType);
    }

    /**
     * Whether the map shows its dark style: true while the app runs in night mode, which ActiveApp
     * sets from the stored day/night preference at start.
     */
    public final Flow<Boolean> getDarkMode() {
        return FlowKt.flowOf(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
    }

    /** The spinner offers whole hours; the store keeps milliseconds. */
    public final void setZoomLevel(int hours) {
        settingsStore.setLastSync((long) hours * 3600000L);
    }
}
