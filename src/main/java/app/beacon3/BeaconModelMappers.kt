package app.beacon3

import core.model.ReadingComparator
import core.model.Beacon2 as CoreBeacon2

/**
 * Converts a core beacon for the screens. An UNKNOWN status shows as OFFLINE. The proximity is that of the newest detection, FAR
 * without detections or when it is unknown. The core kind UNKNOWN is shown as a machine. [info]
 * stays empty: the supply of a storage beacon is attached later.
 */
fun CoreBeacon2.toModel(): Beacon2 {
    val proximity = when (detections.sortedWith(ReadingComparator()).firstOrNull()?.range) {
        CoreBeacon2.Range.IMMEDIATE -> Beacon2.Proximity.IMMEDIATE
        CoreBeacon2.Range.NEAR -> Beacon2.Proximity.NEAR
        CoreBeacon2.Range.FAR, CoreBeacon2.Range.UNKNOWN, null -> Beacon2.Proximity.FAR
    }
    val type = when (type) {
        CoreBeacon2.Kind.UNKNOWN -> Beacon2.BeaconType.MACHINE
        else -> Beacon2.BeaconType.valueOf(type.name)
    }
    return Beacon2(
        id = poiId?.takeIf { it.isNotEmpty() } ?: uuid,
        major = major,
        minor = minor,
        referenceId = externalId,
        poiId = poiId?.takeIf { it.isNotEmpty() },
        status = if (status == CoreBeacon2.Status.ONLINE) Beacon2.BeaconDeviceStatus.ONLINE else Beacon2.BeaconDeviceStatus.OFFLINE,
        selectionState = Beacon2.SelectionState.valueOf(selectionState.name),
        type = type,
        name = name,
        imageUrl = imageURL,
        supplyAssignments = supplyAssignments,
        proximity = proximity,
        couplingMode = Beacon2.CouplingMode.valueOf(couplingType.name),
        uuid = uuid,
    )
}
