package de.mimetro.api.field.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal object GeometryMapper {

    // The first ring is the outer boundary, further rings are holes; positions are [longitude, latitude].
    @FromJson
    // The JVM name Java callers (FieldDbToDomainMapper) use, that of the api module's release build.
    @JvmName("fromJson\$api_release")
    internal fun fromJson(
        json: GeometryJson,
    ): ApiGeometry? {
        // Other types, a null or empty list, or an outer ring under three positions yield null
        // instead of an error.
        if (json.type == "Polygon" && json.coordinates != null && json.coordinates.isNotEmpty() && json.coordinates.first().size >= 3) {
            // A position with fewer than two numbers throws here.
            val coords = json.coordinates.first().map { ApiGeometry.Coordinate(it[1], it[0]) }
            // Holes under three positions are dropped one by one, keeping the rest of the polygon.
            val holes = json.coordinates.drop(1).filter { it.size > 2 }
                .map { it.map { holeCoord -> ApiGeometry.Coordinate(holeCoord[1], holeCoord[0]) } }
            return ApiGeometry.Polygon(coords, holes)
        }
        return null
    }

    @ToJson
    internal fun toJson(apiGeometry: ApiGeometry): String {
        throw UnsupportedOperationException()
    }
}
