package core.model;

/** Follow mode as kept in the map settings store; same order as TrackingMode. */
public enum FollowModeValue {
    NONE, FOLLOW, FOLLOW_WITH_HEADING
}
