/*
 * Immutable position fix: a timestamp and a latitude and longitude pair, built directly or copied
 * from a CorePosition. equals and hashCode use all three values.
 */
package app.beacon3;

import core.model.CorePosition;
import kotlin.jvm.internal.Intrinsics;

final public class Position {
    public final double latitude;
    public final double longitude;
    public final long timestamp;

    public Position(long timestamp, double latitude, double longitude) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Position(CorePosition corePosition) {
        // A null corePosition fails on the field reads inside this(...) before checkNotNullParameter runs, because
        // the delegating call must come first.
        this(corePosition.timestamp, corePosition.latitude, corePosition.longitude);
        Intrinsics.checkNotNullParameter(corePosition, "corePosition");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        // Coordinates go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // matching Double.hashCode.
        if (this.timestamp != position.timestamp || Double.compare(this.latitude, position.latitude) != 0 || Double.compare(this.longitude, position.longitude) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds timestamp, then latitude, then longitude; with hashes t, a and o the result is (a
        // + t * 31) * 31 + o.
        return Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + (Long.hashCode(this.timestamp) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Position(timestamp=");
        sb.append(this.timestamp);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }
}
