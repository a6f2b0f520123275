// The details page reads its shared page state under this name.
package app.beacons

typealias DetailsPageState = BeaconViewModel
