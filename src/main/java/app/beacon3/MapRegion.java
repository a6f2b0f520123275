/*
 * Describes a map viewport as a center Position, an integer zoom level and a bearing, compared and
 * hashed field by field. Position's equality includes its timestamp, so two regions centered on
 * the same coordinates but taken at different times are not equal.
 */
package app.beacon3;

import kotlin.jvm.internal.Intrinsics;

final public class MapRegion {
    public final double bearing;
    public final Position mapCenter;
    public final int zoomLevel;

    /**
     * mapCenter is stored without a null check, and zoomLevel and bearing without a range check.
     */
    public MapRegion(Position mapCenter, int zoomLevel, double bearing) {
        this.mapCenter = mapCenter;
        this.zoomLevel = zoomLevel;
        this.bearing = bearing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapRegion)) {
            return false;
        }
        MapRegion mapRegion = (MapRegion) obj;
        // bearing uses Double.compare, so NaN bearings count as equal and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(this.mapCenter, mapRegion.mapCenter) || this.zoomLevel != mapRegion.zoomLevel || Double.compare(this.bearing, mapRegion.bearing) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls mapCenter.hashCode(), so a null center throws here; zoomLevel adds its own int
        // value.
        return Double.hashCode(this.bearing) + ((Integer.hashCode(this.zoomLevel) + (this.mapCenter.hashCode() * 31)) * 31);
    }

    /**
     * mapCenter is printed through Position.toString, timestamp included.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("MapRegion(mapCenter=");
        sb.append(this.mapCenter);
        sb.append(", zoomLevel=");
        sb.append(this.zoomLevel);
        sb.append(", bearing=");
        sb.append(this.bearing);
        sb.append(')');
        return sb.toString();
    }
}
