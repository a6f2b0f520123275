package app.beacon3;

/** Readiness of beacon scanning, worked out from permissions and enabled services. */
public enum BeaconState {
    ENABLED, DISABLED, LOCATION_PERMISSION_REQUIRED, BTSCAN_PERMISSION_REQUIRED
}
