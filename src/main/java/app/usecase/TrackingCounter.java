package app.usecase;

/**
 * A persistent count that decides when a prompt is due.
 */
public interface TrackingCounter {
    boolean shouldShowPrompt();
    void incrementTrackingCount();
    void resetTrackingCount();

    /** The feedback screen is open, so the count towards the next prompt starts again. */
    default void start() {
        resetTrackingCount();
    }
}
