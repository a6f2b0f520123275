/*
 * Converts beacons between the core model and the API model in both directions, including their
 * supply assignments. Sending drops assignments that lack a resolvable supply id or unit.
 * Receiving fills defaults for missing fields.
 */
package de.mimetro.activecore.data.api.model

import android.os.Parcelable
import core.model.Beacon2
import de.mimetro.activecore.domain.model.SupplyAssignment
import de.mimetro.activecore.domain.model.SupplyAssignmentType
import de.mimetro.api.beacon.model.ApiBeacon
import de.mimetro.api.beacon.model.ApiSupplyAssignment
import de.mimetro.api.beacon.model.ApiSupplyAssignmentType
import app.beacon3.Fertilizer
import app.beacon3.HarvestStorageInfo
import app.beacon3.Seed

/**
 * The enums are sent as their constant names, and image data is not sent.
 */
fun Beacon2.toApi() = ApiBeacon(
    hardwareUUID = this.uuid,
    hardwareMajorId = this.major,
    hardwareMinorId = this.minor,
    beaconType = this.type.name,
    metadata = ApiBeacon.APIBeaconMetadata(this.name, couplingType = this.couplingType.name),
    beaconPoiId = this.poiId,
    externalId = this.externalId,
    supplyAssignments = supplyAssignments.toApi()
)

/**
 * A missing hardware id becomes -1 and a missing string becomes empty. A type or coupling string
 * that matches no constant makes valueOf throw.
 */
fun ApiBeacon.toCore() = Beacon2(
    externalId = this.externalId,
    uuid = this.hardwareUUID ?: "",
    major = hardwareMajorId ?: -1,
    minor = hardwareMinorId ?: -1,
    type =  this.beaconType?.let { Beacon2.Kind.valueOf(it) } ?: Beacon2.Kind.UNKNOWN,
    name = this.metadata?.name ?: "",
    imageURL = this.images?.original,
    poiId = this.beaconPoiId ?: "",
    imageToken = this.images?.imageToken,
    supplyAssignments = this.supplyAssignments?.mapNotNull { it.toCore() } ?: emptyList(),
    couplingType = this.metadata?.couplingType?.let { Beacon2.CouplingType.valueOf(it) } ?: Beacon2.CouplingType.AUTOMATIC,
)

/**
 * An assignment is skipped when its unit or supply id resolves to null, for example when its item
 * is none of the three handled types. The type is matched by identical enum name.
 */
private fun List<SupplyAssignment<*>>.toApi() = mapNotNull {
    ApiSupplyAssignment(
        applicationAmountPerHa = ApiSupplyAssignment.Amount(
            value = it.amount, unit = it.unit?.toApiUnit() ?: return@mapNotNull null
        ),
        supplyId = it.supplyID ?: return@mapNotNull null,
        supplyAssignmentId = it.supplyAssignmentId,
        type = ApiSupplyAssignmentType.valueOf(it.type.name)
    )
}

/**
 * The item is always null here, and WATER is folded into FERTILIZER.
 */
private fun ApiSupplyAssignment.toCore() = SupplyAssignment<Parcelable>(
    item = null,
    type = when (type) {
        ApiSupplyAssignmentType.FERTILIZER, ApiSupplyAssignmentType.WATER -> SupplyAssignmentType.FERTILIZER
        ApiSupplyAssignmentType.PLANTPROTECTANT -> SupplyAssignmentType.PLANTPROTECTANT
        ApiSupplyAssignmentType.SEED -> SupplyAssignmentType.SEED
    },
    amount = applicationAmountPerHa.value,
    supplyAssignmentId = supplyAssignmentId,
    supplyId = supplyId
)

/**
 * The id comes from the item's concrete type, and any other item gives null.
 */
private val SupplyAssignment<*>.supplyID
    get() = when (item) {
        is Fertilizer -> item.id
        is Seed -> item.id
        is HarvestStorageInfo -> item.id
        else -> null
    }

private val SupplyAssignment<*>.unit
    get() = when (item) {
        is Fertilizer -> item.unit
        is Seed -> item.unit
        is HarvestStorageInfo -> item.unit
        else -> null
    }
