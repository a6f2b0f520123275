// The map screen's settings: tracking mode and saved camera region in the map settings store, and whether the feedback prompt is due.
package app.map

import app.beacon3.MapRegion
import app.usecase.SettingsStore
import app.usecase.TrackingCounter

class MapViewSettings(
    private val store: SettingsStore,
    private val feedback: TrackingCounter
) : MapTrackingSettings(store) {

    fun saveRegion(region: MapRegion) {
        store.saveLocation(region)
    }

    /** True when the feedback prompt is due after a tracking session. */
    fun isHome(): Boolean = feedback.shouldShowPrompt()
}
