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

}
