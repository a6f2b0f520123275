// Copying a field outline's coordinate with one axis changed, as the field list's shape drawing does.
package app.fieldlist

import app.beacon3.Geometry

/** A coordinate with the given latitude and longitude; each defaults to this one's. */
fun Geometry.Coordinate.copy(
    latitude: Double = this.latitude,
    longitude: Double = this.longitude
): Geometry.Coordinate = Geometry.Coordinate(latitude, longitude)
