package app.beacon3;

/** How the map camera follows the user; FollowModeValue maps onto it by ordinal. */
public enum TrackingMode {
    NONE, FOLLOW, FOLLOW_WITH_HEADING
}
