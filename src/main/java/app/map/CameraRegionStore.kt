// The camera region the map restores when it opens: the region last saved in the map settings store.
package app.map

import app.beacon3.Position
import app.usecase.SettingsStore

class CameraRegionStore(private val store: SettingsStore) {

    /** A stored camera region: its centre and zoom level. */
    class CameraRegion(val center: Position, val zoom: Float)

    fun load(): CameraRegion {
        val region = store.getSettings()
        return CameraRegion(region.mapCenter, region.zoomLevel.toFloat())
    }
}
