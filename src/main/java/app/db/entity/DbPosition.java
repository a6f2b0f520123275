/*
 * Holds one timestamped latitude/longitude position together with a row id. Equality and hashing
 * use only latitude, longitude and timestamp, so positions stored in different rows with the same
 * three values are equal. toString shows the row id under the label _id.
 */
package app.db.entity;

public final class DbPosition {
    public final double latitude;
    public final double longitude;
    public final long timestamp;
    public final long rowId;

    public DbPosition(final double latitude, final double longitude, final long timestamp, final long rowId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.rowId = rowId;
    }

    @Override
    public final boolean equals(final Object o) {
        return o != null && o instanceof DbPosition && this.latitude == ((DbPosition) o).latitude && this.longitude == ((DbPosition) o).longitude && this.timestamp == ((DbPosition) o).timestamp;
    }

    @Override
    public final int hashCode() {
        // Example: latitude 0.0, longitude 0.0 and timestamp 1 give ((0·31 + 0)·31 + 1)·31 = 31,
        // because Double.hashCode(0.0) is 0 and Long.hashCode(1) is 1.
        final int hashCode = Double.hashCode(this.latitude);
        final int n = hashCode * 31;
        final int hashCode2 = Double.hashCode(this.longitude);
        final int n2 = (n + hashCode2) * 31;
        final int hashCode3 = Long.hashCode(this.timestamp);
        final int n3 = (n2 + hashCode3) * 31;
        final int hashCode4 = Long.hashCode(this.rowId);
        return n3;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DbPosition(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", _id=");
        sb.append(this.rowId);
        sb.append(')');
        return sb.toString();
    }
}
