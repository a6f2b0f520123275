// The rows of the map's tracking details list, from the profile type, the chosen beacon and the beacon list.
package app.map

import app.beacon3.Beacon2
import app.beacon3.Beacon2.DisplayType
import app.beacon3.DeviceKind
import app.beacon3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * The tracking details rows while tracking is on: null while the beacon list failed, else the rows
 * (see SelectedTrackingItemsContinuation for the same steps). Recomputed on each change of the
 * profile type, the chosen beacon or the beacon list.
 */
val MapViewModel.selectedTrackingItems: Flow<List<MapItem>?>
    get() = combine(deviceKind, resourceSelectionRequests, beaconsResult.filterNotNull()) { profileType, beacon, result ->
        when (result) {
            is Result.Success -> trackingItems(profileType, beacon, result.value)
            else -> null
        }
    }

/**
 * Persons and machines see their own section, then equipment, the chosen beacon's resources and
 * locations; scales and harvesters see equipment only. Picking a default beacon stores it as the
 * chosen one.
 */
private fun MapViewModel.trackingItems(
    profileType: DeviceKind.ProfileType,
    chosen: Beacon2?,
    beacons: List<Beacon2>,
): List<MapItem> {
    val items = ArrayList<MapItem>()
    // A beacon whose display type has no list here is dropped.
    val byType = linkedMapOf<DisplayType, MutableList<Beacon2>>(
        DisplayType.MACHINE to ArrayList(),
        DisplayType.PERSON to ArrayList(),
        DisplayType.EQUIPMENT to ArrayList(),
        DisplayType.LOCATION to ArrayList(),
    )
    for (beacon in beacons) {
        byType[beacon.displayType]?.add(beacon)
    }
    val equipment = byType[DisplayType.EQUIPMENT]
    when (profileType) {
        DeviceKind.ProfileType.PERSON -> MapViewModel.addBeaconItems(
            items, this, profileType, byType[DisplayType.MACHINE], 2131887188, 2131887182, DisplayType.MACHINE
        )
        DeviceKind.ProfileType.MACHINE -> MapViewModel.addBeaconItems(
            items, this, profileType, byType[DisplayType.PERSON], 2131887190, 2131887183, DisplayType.PERSON
        )
        DeviceKind.ProfileType.SCALE, DeviceKind.ProfileType.HARVESTER -> {
            val emptyText = if (profileType == DeviceKind.ProfileType.HARVESTER) 2131887194 else 2131887196
            MapViewModel.addBeaconItems(items, this, profileType, equipment, emptyText, null, DisplayType.EQUIPMENT)
            // These profiles only list equipment.
            return items
        }
    }
    MapViewModel.addBeaconItems(items, this, profileType, equipment, 2131887185, 2131887181, DisplayType.EQUIPMENT)
    // The chosen beacon as the newest list holds it: its resources change when they are saved.
    val beacon = chosen?.let { old -> beacons.firstOrNull { it.id == old.id } ?: old } ?: pickDefaultBeacon(beacons)
    resourceSelectionRequests.value = beacon
    if (beacon != null) {
        items.add(MapItem.Header.ResourcesHeader(context.getString(2131887397)))
        if (beacon.supplyAssignments.isNotEmpty()) {
            beacon.supplyAssignments.mapTo(items) { MapItem.SelectedResource(beacon, it) }
        } else {
            items.add(MapItem.AddItem.AddResource(context.getString(2131887184), beacon))
        }
    }
    MapViewModel.addBeaconItems(items, this, profileType, byType[DisplayType.LOCATION], 2131887191, null, DisplayType.LOCATION)
    return items
}

/** Without a chosen beacon, the first selected one of all beacons is shown. */
private fun pickDefaultBeacon(beacons: List<Beacon2>): Beacon2? =
    beacons.firstOrNull { it.selectionState == Beacon2.SelectionState.SELECTED }
