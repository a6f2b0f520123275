// What TrackingUseCaseImpl runs when tracking is switched off.
package app.usecase;

/**
 * Runs once each time tracking is switched off.
 */
public interface LogoutHandler {
    void handle();
}
