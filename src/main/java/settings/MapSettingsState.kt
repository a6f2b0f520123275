// The map settings screen's state, combined from the settings store and the location provider store.
package settings

import app.beacon3.LocationMode
import app.beacon3.MapType
import app.data.dao.TrackingStore
import app.usecase.SettingsStore
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow

/**
 * zoomLevel is the stored interval in whole hours (the spinner's unit); overviewMap is the stored
 * enabled flag; showMapsControl is true while the location provider is not Play services.
 */
data class MapSettingsState(
    val mapType: MapType,
    val zoomLevel: Int,
    val overviewMap: Boolean,
    val showMapsControl: Boolean,
)

/** Emits a new state whenever any of the four stored values changes. */
@Suppress("UNCHECKED_CAST")
fun observeMapSettings(store: SettingsStore, locationStore: TrackingStore): Flow<MapSettingsState> =
    combine(
        store.mapTypeFlow,
        store.observeInterval(),
        store.observeShowLabels(),
        (locationStore.observeLocationProvider() as Observable<LocationMode>).asFlow(),
    ) { mapType, interval, enabled, mode ->
        MapSettingsState(mapType, (interval / 3600000L).toInt(), enabled, mode != LocationMode.PLAY_SERVICES)
    }
