// Point-in-polygon test for positions against field outlines.
package geometry;

import java.util.List;

import app.beacon3.Geometry;
import core.model.CorePosition;

/**
 * Tests positions against rings of coordinates, treating latitude and longitude as plane
 * coordinates, which is close enough at field scale.
 */
public final class PolygonUtils {
    private PolygonUtils() {
    }

    /**
     * Whether the position lies inside the ring, by the even-odd rule: a ray from the point crosses
     * the ring's edges an odd number of times. The ring may or may not repeat its first
     * coordinate at the end. Rings with fewer than three coordinates contain nothing.
     */
    public static boolean contains(CorePosition point, List<Geometry.Coordinate> ring) {
        int size = ring.size();
        if (size < 3) {
            return false;
        }
        double x = point.longitude;
        double y = point.latitude;
        boolean inside = false;
        for (int i = 0, j = size - 1; i < size; j = i++) {
            Geometry.Coordinate a = ring.get(i);
            Geometry.Coordinate b = ring.get(j);
            if ((a.latitude > y) != (b.latitude > y)
                    && x < (b.longitude - a.longitude) * (y - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
