// Reads and writes the map's tracking mode on its own.
package app.usecase;

import app.beacon3.TrackingMode;

/**
 * The tracking (follow) mode of the map, as SettingsStore hands it out next to the zoom store.
 */
public interface ModeStore {
    TrackingMode getMode();

    void setMode(TrackingMode mode);
}
