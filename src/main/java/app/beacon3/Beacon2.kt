package app.beacon3

import android.os.Parcelable
import de.mimetro.activecore.domain.model.SupplyAssignment

/**
 * A beacon as the screens show it. [id] is the beacon's uuid (a random one for a manual beacon),
 * [poiId] the server's id once it is registered, and [referenceId] the id of the person, machine
 * or supply it is coupled to. [info] carries the resolved fertilizer or seed of a storage beacon.
 * Built from the core model with [toModel].
 */
data class Beacon2(
    @JvmField val id: String,
    @JvmField val major: Int,
    @JvmField val minor: Int,
    @JvmField val referenceId: String? = null,
    @JvmField val poiId: String? = null,
    @JvmField val status: BeaconDeviceStatus = BeaconDeviceStatus.OFFLINE,
    @JvmField val selectionState: SelectionState = SelectionState.UNSELECTED,
    @JvmField val type: BeaconType = BeaconType.MACHINE,
    @JvmField val name: String = "",
    @JvmField val imageUrl: String? = null,
    @JvmField val supplyAssignments: List<SupplyAssignment<*>> = emptyList(),
    @JvmField val info: Parcelable? = null,
    @JvmField val proximity: Proximity = Proximity.FAR,
    @JvmField val couplingMode: CouplingMode = CouplingMode.AUTOMATIC,
) {
    /** The list and map section the beacon belongs to. */
    val displayType: DisplayType
        get() = type.displayType

    /** What the beacon is coupled to; the order follows the core model's kinds after UNKNOWN. */
    enum class BeaconType(@JvmField val displayType: DisplayType) {
        MACHINE(DisplayType.MACHINE),
        TRAILER(DisplayType.EQUIPMENT),
        MANURE_SPREADER(DisplayType.EQUIPMENT),
        DEVICE_EXTENSION(DisplayType.EQUIPMENT),
        TILLAGE_EXTENSION(DisplayType.EQUIPMENT),
        PERSON(DisplayType.PERSON),
        MANURE_UNLOAD_POINT(DisplayType.LOCATION),
        MANURE_SPREADER_MINERAL(DisplayType.EQUIPMENT),
        SOWING_EXTENSION(DisplayType.EQUIPMENT),
        PLANTPROTECT_EXTENSION(DisplayType.EQUIPMENT),
        HARVESTER_EXTENSION(DisplayType.EQUIPMENT),
        HARVEST_STORAGE(DisplayType.LOCATION),
    }

    /** Sections of the beacon lists; matched by name to core.model.Beacon2.BeaconType. */
    enum class DisplayType { MACHINE, PERSON, EQUIPMENT, LOCATION }

    enum class Proximity { IMMEDIATE, NEAR, FAR }

    /** Whether the server currently hears the beacon; an unknown status shows as OFFLINE. */
    enum class BeaconDeviceStatus { ONLINE, OFFLINE }

    enum class SelectionState { SELECTED, UNSELECTED }

    /** AUTOMATIC beacons couple when in range, MANUAL ones only by the user's choice. */
    enum class CouplingMode { AUTOMATIC, MANUAL }
}
