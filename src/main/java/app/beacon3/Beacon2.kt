package app.beacon3

import android.os.Parcelable
import de.mimetro.activecore.domain.model.SupplyAssignment

/**
 * A beacon as the screens show it. [id] is the server's id ([poiId]) once it is registered, else
 * its [uuid] (a random one for a manual beacon): the lists, selections and screens pass it on.
 * [referenceId] is the id of the person, machine or supply it is coupled to. [info] carries the
 * resolved fertilizer or seed of a storage beacon.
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
    /** The beacon's hardware uuid. */
    @JvmField val uuid: String = id,
) : BeaconSupplies {
    /** The list and map section the beacon belongs to. */
    val displayType: DisplayType
        get() = type.displayType

    /** The first number of the beacon's identifier, the same as [major]. */
    val first: Int
        get() = major

    /** The second number of the beacon's identifier, the same as [minor]. */
    val second: Int
        get() = minor

    /** The type of the entity the beacon is coupled to, the same as [type], as a field for Java readers. */
    @JvmField
    val entityType: BeaconType = type

    /** What the beacon's icon tint follows: whether the server currently hears it. */
    val color: BeaconDeviceStatus
        get() = status

    /** The second line of the beacon in the selection list: its name, as a field for Java readers. */
    @JvmField
    val description: String = name

    /** The beacon's name as the resource list rows show it, the same as [name]. */
    @JvmField
    val title: String = name

    /** The type of the entity the beacon is coupled to, the same as [type], as the resource list reads it. */
    @JvmField
    val beaconType: BeaconType = type

    /** Sort key of the selection list: by [major], then by [minor]. */
    @JvmField
    val order: Long = (major.toLong() shl 16) or (minor.toLong() and 0xFFFF)

    /** The list section of the beacon, the same as [displayType], as a field for Java readers. */
    @JvmField
    val category: DisplayType = type.displayType

    /** Lists mark a selected beacon with the check icon. */
    fun hasStatusIcon(): Boolean = selectionState == SelectionState.SELECTED

    /** A copy showing the photo at [photoUri] (a local uri not yet uploaded) as the beacon's image. */
    fun copy(photoUri: String): Beacon2 = copy(imageUrl = photoUri)

    /** What the summary shows as the beacon's identifier: its uuid. */
    val content: String
        get() = uuid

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

    companion object {
        /**
         * The beacon coupled anew: a copy with the given reference, type and name, for Java callers
         * that pass the changed values and a mask. As in a data class copy, a set bit of [mask]
         * keeps the beacon's own value for that field (bit 3 referenceId, 4 poiId, 7 type, 8 name,
         * 9 imageUrl, 10 supplyAssignments, 11 info); the other fields always stay.
         */
        @JvmStatic
        fun copy(
            beacon: Beacon2,
            referenceId: String?,
            poiId: String?,
            type: BeaconType?,
            name: String?,
            imageUrl: String?,
            supplyAssignments: List<SupplyAssignment<*>>?,
            info: Parcelable?,
            mask: Int,
        ): Beacon2 {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return beacon.copy(
                referenceId = if (keep(3)) beacon.referenceId else referenceId,
                poiId = if (keep(4)) beacon.poiId else poiId,
                type = if (keep(7) || type == null) beacon.type else type,
                name = if (keep(8) || name == null) beacon.name else name,
                imageUrl = if (keep(9)) beacon.imageUrl else imageUrl,
                supplyAssignments = if (keep(10) || supplyAssignments == null) beacon.supplyAssignments else supplyAssignments,
                info = if (keep(11)) beacon.info else info,
            )
        }
    }
}
