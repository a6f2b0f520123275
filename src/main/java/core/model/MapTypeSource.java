package core.model;

/** Map style as kept in the map settings store; same order as MapType. */
public enum MapTypeSource {
    STANDARD, SATELLITE, HYBRID
}
