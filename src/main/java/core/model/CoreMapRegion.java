/*
 * Map camera state: a center position, an integer zoom level and a bearing. equals compares the
 * doubles with Double.compare, which treats NaN as equal to NaN and 0.0 as different from -0.0,
 * matching Double.hashCode.
 */
package core.model;

import kotlin.jvm.internal.Intrinsics;

public final class CoreMapRegion {
    public final CorePosition mapCenter;
    public final int zoomLevel;
    public final double bearing;

    public CoreMapRegion(CorePosition mapCenter, int zoomLevel, double bearing) {
        this.mapCenter = mapCenter;
        this.zoomLevel = zoomLevel;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreMapRegion)) return false;

        CoreMapRegion that = (CoreMapRegion) other;

        if (!Intrinsics.areEqual(mapCenter, that.mapCenter)) return false;
        if (zoomLevel != that.zoomLevel) return false;
        if (Double.compare(bearing, that.bearing) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // mapCenter is dereferenced, so hashCode requires a non-null center even though the
        // constructor does not check it.
        int result = mapCenter.hashCode();
        result = 31 * result + Integer.hashCode(zoomLevel);
        result = 31 * result + Double.hashCode(bearing);
        return result;
    }

    @Override
    public String toString() {
        return "CoreMapRegion(mapCenter=" + mapCenter + ", zoomLevel=" + zoomLevel + ", bearing=" + bearing + ')';
    }

}
