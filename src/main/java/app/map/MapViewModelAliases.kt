// Name the Kotlin screens give the map's view model (MapViewModel).
package app.map

typealias BeaconMapViewModel = MapViewModel

/**
 * The map's settings under the name the map screen saves the camera region and tracking mode
 * through (the view model's own mapState is private to it).
 */
val MapViewModel.mapState: MapViewSettings
    get() = settings
