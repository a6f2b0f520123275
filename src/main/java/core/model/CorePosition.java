/*
 * Timestamped latitude/longitude pair. It can be built from raw values or from an Android
 * Location, taking its UTC time in milliseconds and its coordinates. Equality requires all three
 * values to match.
 */
package core.model;

import android.location.Location;

public final class CorePosition {
    public final long timestamp;
    public final double latitude;
    public final double longitude;

    public CorePosition(long timestamp, double latitude, double longitude) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }



    /**
     * androidLocation is dereferenced at once, so it must not be null.
     */
    public CorePosition(Location androidLocation) {
         this(
                 androidLocation.getTime(),
                 androidLocation.getLatitude(),
                 androidLocation.getLongitude()
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CorePosition)) return false;

        CorePosition that = (CorePosition) other;

        if (timestamp != that.timestamp) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so equals
        // agrees with Double.hashCode.
        if (Double.compare(latitude, that.latitude) != 0) return false;
        if (Double.compare(longitude, that.longitude) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(timestamp);
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        return result;
    }

    @Override
    public String toString() {
        return "CorePosition(timestamp=" + timestamp + ", latitude=" + latitude + ", longitude=" + longitude + ')';
    }
}
