package core.model

import app.db.entity.DbBeacon
import de.mimetro.activecore.domain.model.SupplyAssignment

/**
 * A beacon as the core layer knows it: the hardware ids (uuid, major, minor) seen by the scanner,
 * the server's poiId once it is registered, what it is coupled to ([type]) and the recent
 * [detections] of the scanner. Only the stored part (see [DbBeacon]) takes part in persistence; the
 * detections, status and distance live in memory.
 */
data class Beacon2(
    @JvmField val uuid: String,
    @JvmField val major: Int,
    @JvmField val minor: Int,
    @JvmField val poiId: String? = null,
    @JvmField val type: Kind = Kind.UNKNOWN,
    @JvmField val name: String = "",
    @JvmField val externalId: String? = null,
    @JvmField val imageURL: String? = null,
    /** Replaced as a whole when old detections are pruned, hence var. */
    @JvmField var detections: MutableList<Detection> = mutableListOf(),
    @JvmField val status: Status = Status.UNKNOWN,
    /** Estimated distance in meters, as sent along with a tracked position. */
    @JvmField val distance: Double = 0.0,
    @JvmField val imageToken: String? = null,
    @JvmField val supplyAssignments: List<SupplyAssignment<*>> = emptyList(),
    @JvmField val couplingType: CouplingType = CouplingType.AUTOMATIC,
) : model.Beacon(), Beacon {
    /** The fields the selection pass reads: poiId as id, the kind and the coupling by name. */
    init {
        id = poiId
        kind = model.Device.Kind.valueOf(type.name)
        source = model.Beacon.SourceType.valueOf(couplingType.name)
    }

    /**
     * Set on beacons that the user picked for a display group. Not part of equals, so a selected
     * copy still equals the plain server beacon.
     */
    @JvmField
    var selectionState: SelectionState = SelectionState.UNSELECTED

    /** The id of the beacon on the server: its poiId, null while it is not registered. */
    @JvmField
    val serverId: String? = poiId

    /** The poiId under the name the selection lookup compares stored ids with. */
    @JvmField
    val beaconId: String? = poiId

    /**
     * Restores a stored beacon. Types are stored by name; a missing coupling type means AUTOMATIC.
     * The detections start empty.
     */
    constructor(dbBeacon: DbBeacon) : this(
        uuid = dbBeacon.uuid,
        major = dbBeacon.major,
        minor = dbBeacon.minor,
        poiId = dbBeacon.beaconPoiId,
        type = Kind.valueOf(dbBeacon.beaconType),
        name = dbBeacon.name,
        externalId = dbBeacon.externalId,
        imageURL = dbBeacon.imageURL,
        imageToken = dbBeacon.imageToken,
        supplyAssignments = dbBeacon.supplyAssignments,
        couplingType = dbBeacon.couplingType?.let { CouplingType.valueOf(it) } ?: CouplingType.AUTOMATIC,
    )

    /**
     * Converts a beacon from the screens back for saving. Detections start empty; the kind and the
     * enums are matched by name.
     */
    constructor(beacon: app.beacon3.Beacon2) : this(
        uuid = beacon.uuid,
        major = beacon.major,
        minor = beacon.minor,
        poiId = beacon.poiId,
        type = Kind.valueOf(beacon.type.name),
        name = beacon.name,
        externalId = beacon.referenceId,
        imageURL = beacon.imageUrl,
        status = Status.valueOf(beacon.status.name),
        supplyAssignments = beacon.supplyAssignments,
        couplingType = CouplingType.valueOf(beacon.couplingMode.name),
    ) {
        selectionState = SelectionState.valueOf(beacon.selectionState.name)
    }

    /** A copy with [supplyAssignments] in place of the current ones; as with copy, the selection state is not carried over. */
    fun withSupplyAssignments(supplyAssignments: List<SupplyAssignment<*>>): Beacon2 =
        copy(supplyAssignments = supplyAssignments)

    /** Identifies the physical beacon, e.g. "f7826da6-...:12:7". Scans are merged by this key. */
    val uid: String
        get() = "$uuid:$major:$minor"

    /** Signal strength of the latest detection, 0 without detections. */
    val rssi: Int
        get() = detections.lastOrNull()?.signalStrength ?: 0

    /** The group the beacon is listed and selected under. */
    val displayType: BeaconType
        get() = type.displayType

    /** The display type as the selection pass groups it, matched by name. */
    override fun category(): model.Device.Category = model.Device.Category.valueOf(displayType.name)

    /** The signal strength the selection pass compares, the same as [rssi]. */
    override fun strength(): Int = rssi

    /** The display type the selections are kept under, the same as [displayType]. */
    override fun getType(): BeaconType = displayType

    /**
     * Whether a user of [profile] may select or couple this beacon: every display type except
     * the profile's own, so a person couples machines, equipment and locations, while a machine
     * (and a scale or harvester, which are machines too) couples people, equipment and locations.
     */
    fun matchesProfile(profile: DeviceSnapshot.ProfileType): Boolean {
        val own = if (profile == DeviceSnapshot.ProfileType.PERSON) BeaconType.PERSON else BeaconType.MACHINE
        return displayType != own
    }

    override fun isSelectableFor(profileType: DeviceSnapshot.ProfileType): Boolean = matchesProfile(profileType)

    /**
     * A copy in [selection]. [selectionState], which the lists show, follows it: SELECTED for a
     * selected beacon, UNSELECTED otherwise.
     */
    override fun withSelection(selection: model.Device.SelectionState): Beacon2 = copy().also {
        it.selection = selection
        it.selectionState = if (selection == model.Device.SelectionState.SELECTED) SelectionState.SELECTED else SelectionState.UNSELECTED
    }

    /** What the beacon is coupled to. UNKNOWN is shown and selected as a machine. */
    enum class Kind(@JvmField val displayType: BeaconType) {
        UNKNOWN(BeaconType.MACHINE),
        MACHINE(BeaconType.MACHINE),
        TRAILER(BeaconType.EQUIPMENT),
        MANURE_SPREADER(BeaconType.EQUIPMENT),
        DEVICE_EXTENSION(BeaconType.EQUIPMENT),
        TILLAGE_EXTENSION(BeaconType.EQUIPMENT),
        PERSON(BeaconType.PERSON),
        MANURE_UNLOAD_POINT(BeaconType.LOCATION),
        MANURE_SPREADER_MINERAL(BeaconType.EQUIPMENT),
        SOWING_EXTENSION(BeaconType.EQUIPMENT),
        PLANTPROTECT_EXTENSION(BeaconType.EQUIPMENT),
        HARVESTER_EXTENSION(BeaconType.EQUIPMENT),
        HARVEST_STORAGE(BeaconType.LOCATION),
    }

    /** Display group; selections are kept per group. Matched by name to the app's DisplayType. */
    enum class BeaconType { MACHINE, PERSON, EQUIPMENT, LOCATION }

    /** Order matters: toModel maps by ordinal. */
    enum class Range { IMMEDIATE, NEAR, FAR, UNKNOWN }

    enum class Status { UNKNOWN, ONLINE, OFFLINE }

    enum class CouplingType { AUTOMATIC, MANUAL }

    enum class SelectionState { SELECTED, UNSELECTED }

    /** One scan result for this beacon: when, how near and how strong. */
    data class Detection(
        @JvmField val timestamp: Long,
        @JvmField val range: Range,
        @JvmField val signalStrength: Int,
    )
}
