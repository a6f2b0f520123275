// The beacon as BeaconSupplyRepository hands it out: a Beacon2 whose supply assignments carry the resolved supplies.
package app.beacon3

/**
 * What BeaconSupplyRepository.observeBeacon emits: a [Beacon2] whose supply assignments hold the
 * resolved seed, fertilizer or plant protectant. Implemented by [Beacon2] only.
 */
interface BeaconSupplies
