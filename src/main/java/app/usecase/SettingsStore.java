package app.usecase;

import app.beacon3.MapRegion;
import app.beacon3.MapType;
import app.beacon3.TrackingMode;

/**
 * Settings persistence: app settings, tracking mode, last sync time, and the zoom and mode stores.
 */
public interface SettingsStore {
    MapRegion getSettings();
    TrackingMode getBeaconSettings();
    void setEnabled(boolean enabled);
    long getLastSync();
    void setLastSync(long sourceApp);
    void saveSettings(MapRegion settings);

    ZoomStore getZoomStore();

    ModeStore getModeStore();

    kotlinx.coroutines.flow.Flow observeSettings();

    kotlinx.coroutines.flow.Flow observeTrackingMode();

    void saveConfig(MapType config);

    void saveBeaconConfig(TrackingMode beaconConfig);

    // What MapSettingsAdapter offers beyond the members above.

    /** Stores the home region: center, zoom and bearing. */
    void saveLocation(MapRegion region);

    MapTypeFlow getMapTypeFlow();

    kotlinx.coroutines.flow.Flow<TrackingMode> getTrackingModeFlow();

    /** The refresh interval in milliseconds. */
    kotlinx.coroutines.flow.Flow<Long> observeInterval();

    kotlinx.coroutines.flow.Flow<Boolean> observeShowLabels();

    /** The map screen's name for observeInterval. */
    default kotlinx.coroutines.flow.Flow<Long> observeUpdateInterval() {
        return observeInterval();
    }
}
