// The coupling wizard's view model under the name its save step uses.
package app.beacon.flow

typealias CoupleBeaconFlowViewModel = CoupleBeaconViewModel
