/*
 * Immutable snapshot of tracking conditions: Bluetooth, the MQTT queue threshold, the tracking
 * switch, location status and signal, and whether scanning is needed. equals, hashCode and
 * toString cover all six values in constructor order.
 */
package app.beacon3;

import kotlin.jvm.internal.Intrinsics;

final public class TrackingStates {
    public final boolean bluetoothEnabled;
    public final boolean hasLocationSignal;
    /**
     * The one non-boolean value, and the only one that must be non-null.
     */
    public final BeaconState locationStatus;
    public final boolean mqttQueueThresholdExceeded;
    public final boolean scanningNecessary;
    public final boolean trackingEnabled;

    // The load states ResourceListFragment.stateChanged matches: while loading, failed, and with data.
    // The view model emits plain TrackingStates, which are none of them.
    public interface Loading {}
    public interface Error {}
    public interface Data {}

    /**
     * Five booleans are passed by position, so swapping two of them still compiles; only
     * locationStatus goes through checkNotNullParameter.
     */
    public TrackingStates(boolean bluetoothEnabled, boolean mqttQueueThresholdExceeded, boolean trackingEnabled, BeaconState locationStatus, boolean hasLocationSignal, boolean scanningNecessary) {
        Intrinsics.checkNotNullParameter(locationStatus, "locationStatus");
        this.bluetoothEnabled = bluetoothEnabled;
        this.mqttQueueThresholdExceeded = mqttQueueThresholdExceeded;
        this.trackingEnabled = trackingEnabled;
        this.locationStatus = locationStatus;
        this.hasLocationSignal = hasLocationSignal;
        this.scanningNecessary = scanningNecessary;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingStates)) {
            return false;
        }
        TrackingStates trackingStates = (TrackingStates) obj;
        // locationStatus is compared with != by reference, not with equals; every boolean must
        // match as well.
        if (this.bluetoothEnabled != trackingStates.bluetoothEnabled || this.mqttQueueThresholdExceeded != trackingStates.mqttQueueThresholdExceeded || this.trackingEnabled != trackingStates.trackingEnabled || this.locationStatus != trackingStates.locationStatus || this.hasLocationSignal != trackingStates.hasLocationSignal || this.scanningNecessary != trackingStates.scanningNecessary) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int withBluetooth = (this.bluetoothEnabled ? 1 : 0) * 31;
        int withQueue = (withBluetooth + (this.mqttQueueThresholdExceeded ? 1 : 0)) * 31;
        int withTracking = (withQueue + (this.trackingEnabled ? 1 : 0)) * 31;
        // Worked example: bluetoothEnabled true and the next two false give 31, then 961, then
        // 29791, to which locationStatus's hash is added before the next multiply by 31.
        int hashCode = (this.locationStatus.hashCode() + withTracking) * 31;
        int withSignal = (hashCode + (this.hasLocationSignal ? 1 : 0)) * 31;
        // scanningNecessary is added last without a further multiply.
        return withSignal + (this.scanningNecessary ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackingStates(bluetoothEnabled=");
        sb.append(this.bluetoothEnabled);
        sb.append(", mqttQueueThresholdExceeded=");
        sb.append(this.mqttQueueThresholdExceeded);
        sb.append(", trackingEnabled=");
        sb.append(this.trackingEnabled);
        sb.append(", locationStatus=");
        sb.append(this.locationStatus);
        sb.append(", hasLocationSignal=");
        sb.append(this.hasLocationSignal);
        sb.append(", scanningNecessary=");
        sb.append(this.scanningNecessary);
        sb.append(')');
        return sb.toString();
    }
}
