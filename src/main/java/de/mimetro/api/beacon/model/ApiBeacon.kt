/*
 * Holds the beacon JSON shape used by the beacon endpoints, with Moshi adapters for it and its two
 * nested types. Every field is nullable, and radius defaults to 30 when not supplied.
 */
package de.mimetro.api.beacon.model

import com.squareup.moshi.JsonClass

/**
 * hardwareMajorId, hardwareMinorId, beaconPoiId and supplyAssignments have no default, so they
 * must be passed and stay null when a JSON key is missing.
 */
@JsonClass(generateAdapter = true)
data class ApiBeacon(
    val hardwareUUID: String? = null,
    val hardwareMajorId: Int?,
    val hardwareMinorId: Int?,
    val beaconType: String? = null,
    val metadata: APIBeaconMetadata? = null,
    val hardwareId: String? = null,
    val beaconPoiId: String?,
    val images: APIBeaconImages? = null,
    val lastChange: String? = null,
    val radius: Int? = 30,
    val externalId: String? = null,
    val supplyAssignments: List<ApiSupplyAssignment>?
) {
    /**
     * name has no default, unlike the other three fields.
     */
    @JsonClass(generateAdapter = true)
    data class APIBeaconMetadata(
        val name: String?,
        val manufacturer: String? = null,
        val nativeName: String? = null,
        val couplingType: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class APIBeaconImages(
        val imageToken: String? = null,
        val original: String? = null
    )
}
