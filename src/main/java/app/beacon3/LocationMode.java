package app.beacon3;

/** Location provider. Stored by ordinal as NATIVE_GPS or PLAY_SERVICES (TrackingStoreImpl). */
public enum LocationMode {
    NATIVE_GPS, PLAY_SERVICES
}
