// The map's tracking mode (none, follow, follow with heading), kept in the map settings store.
package app.map;

import app.beacon3.TrackingMode;
import app.usecase.SettingsStore;

/**
 * Reads and writes the map's tracking mode in the map settings store.
 */
public class MapTrackingSettings {
    private final SettingsStore store;

    public MapTrackingSettings(SettingsStore store) {
        this.store = store;
    }

    public final TrackingMode getTrackingMode() {
        return store.getBeaconSettings();
    }

    public final void setTrackingMode(TrackingMode mode) {
        store.saveBeaconConfig(mode);
    }

    /** The tracking mode and each change of it. */
    public final kotlinx.coroutines.flow.Flow<TrackingMode> trackingMode() {
        return store.getTrackingModeFlow();
    }
}
