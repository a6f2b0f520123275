/*
 * Models shapes as Geometry subclasses; the one shown is Polygon, an outer ring of Coordinate
 * points plus a list of hole rings. Both classes are immutable values whose equals and hashCode
 * follow data-class rules, so a polygon's equality depends on every point in every ring.
 */
package app.beacon3;

import com.google.android.gms.internal.firebase_auth_api.l6_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class Geometry {

    final public static class Coordinate {
        public final double latitude;
        public final double longitude;

        public Coordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Coordinate)) {
                return false;
            }
            Coordinate coordinate = (Coordinate) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
            // which keeps equals consistent with the Double.hashCode used below.
            if (Double.compare(this.latitude, coordinate.latitude) == 0 && Double.compare(this.longitude, coordinate.longitude) == 0) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Latitude is weighted by 31, so swapping latitude and longitude normally changes the
            // hash.
            return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Coordinate(latitude=");
            sb.append(this.latitude);
            sb.append(", longitude=");
            sb.append(this.longitude);
            sb.append(')');
            return sb.toString();
        }
    }

    final public static class Polygon extends Geometry {
        public final List<Coordinate> coordinates;
        /**
         * Each inner list is one hole ring, in the same Coordinate form as the outer ring.
         */
        public final List<List<Coordinate>> holes;

        /**
         * Raw Lists are stored as passed, with no null check and no element type check.
         */
        public Polygon(List coordinates, List holes) {
            this.coordinates = coordinates;
            this.holes = holes;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Polygon)) {
                return false;
            }
            Polygon polygon = (Polygon) obj;
            // List equality is element-wise and order-sensitive, so the same ring started at a
            // different point compares unequal.
            if (!Intrinsics.areEqual(this.coordinates, polygon.coordinates) || !Intrinsics.areEqual(this.holes, polygon.holes)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Both lists are dereferenced here, so hashing needs non-null coordinates and holes,
            // while equals accepts nulls through areEqual.
            return this.holes.hashCode() + (this.coordinates.hashCode() * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Polygon(coordinates=");
            sb.append(this.coordinates);
            sb.append(", holes=");
            return l6_2.d(sb, this.holes, ')');
        }
    }
}
