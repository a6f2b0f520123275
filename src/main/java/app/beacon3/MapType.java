package app.beacon3;

/** Base map style shown to the user; saved as MapTypeSource by ordinal. */
public enum MapType {
    STANDARD, SATELLITE, HYBRID
}
