// List helpers for beacon streams.
package listutil

import core.model.Beacon2

/** The beacon as a one-element list, for streams that hand out lists. */
fun beaconToList(beacon: Beacon2): List<Beacon2> = listOf(beacon)
