// Name the Kotlin screens give the map's view model (MapViewModel).
package app.map

typealias BeaconMapViewModel = MapViewModel
