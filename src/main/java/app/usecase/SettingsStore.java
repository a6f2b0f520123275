package app.usecase;

import app.core.model.AppSettings;
import app.beacon3.MapType;
import app.beacon3.TrackingMode;

/**
 * Settings persistence: app settings, tracking mode, last sync time, and the zoom and mode stores.
 */
public interface SettingsStore {
    AppSettings getSettings();
    TrackingMode getBeaconSettings();
    void setEnabled(boolean enabled);
    long getLastSync();
    void setLastSync(long sourceApp);
    void saveSettings(AppSettings settings);

    ZoomStore getZoomStore();

    ModeStore getModeStore();

    kotlinx.coroutines.flow.Flow observeSettings();

    kotlinx.coroutines.flow.Flow observeTrackingMode();

    void saveConfig(MapType config);

    void saveBeaconConfig(TrackingMode beaconConfig);
}
