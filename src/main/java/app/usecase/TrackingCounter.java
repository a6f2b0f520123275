package app.usecase;

/**
 * A persistent count that decides when a prompt is due.
 */
public interface TrackingCounter {
    boolean shouldShowPrompt();
    void incrementTrackingCount();
    void resetTrackingCount();
}
