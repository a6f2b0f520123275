// Converts lists of core beacons for the screens, for BeaconUseCaseImpl2.
package app.usecase

import app.beacon3.Beacon2
import app.beacon3.toModel
import core.model.Beacon2 as CoreBeacon2

/** Each beacon converted with [CoreBeacon2.toModel], in the same order. */
fun List<CoreBeacon2>.toModel(): List<Beacon2> = map { it.toModel() }
