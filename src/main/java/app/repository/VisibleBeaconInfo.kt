// VisibleBeaconInfo, the name UpdateServerBeaconsErrorHandler gives the beacons ServerBeaconsFlow emits.
package app.repository

typealias VisibleBeaconInfo = core.model.Beacon2
