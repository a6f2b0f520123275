package app.usecase;

import app.analytics.AnalyticsAction;
import java.util.HashMap;
import kotlinx.coroutines.flow.Flow;

/**
 * Analytics gateway covering the privacy-screen flag, event tracking, user data and the tracking
 * on/off switch.
 */
public interface TrackingGateway {
    boolean isPrivacyScreenSeen();
    void markPrivacyScreenSeen();
    void track(AnalyticsAction actionMapper);
    void setUserData(HashMap userData);
    void setTrackingEnabled(boolean isTrackingEnabled);
    Flow<Boolean> observeTrackingEnabled();
    void stop();

    /** Whether the user has answered the analytics opt-in: the privacy screen was seen. */
    default boolean isAnalyticsEnabledSet() {
        return isPrivacyScreenSeen();
    }

    default void markOptInAnswered() {
        markPrivacyScreenSeen();
    }

    /** The information screen's name for observeTrackingEnabled. */
    default Flow<Boolean> enabledFlow() {
        return observeTrackingEnabled();
    }

    /** Hands the user properties to every tracker as user data. */
    default void setUserProperties(HashMap properties) {
        setUserData(properties);
    }
}
