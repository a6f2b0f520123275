// Names the map controller reads a field and its outline by.
package app.map

import app.beacon3.Field
import app.beacon3.Geometry

/** The field's id. */
val Field.id: String
    get() = fieldId

/** The field's farmable area in hectares; null when unknown. */
val Field.area: Float?
    get() = farmableAreaInHa

/** The line shown above the area in the field's info window: its crop, null when it has none. */
val Field.description: String?
    get() = cropName

/** The polygon's outer ring. */
val Geometry.Polygon.points: List<Geometry.Coordinate>
    get() = coordinates
