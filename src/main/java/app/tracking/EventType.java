// The analytics events under the name the click listeners pass them to AnalyticsAction.
package app.tracking;

import app.analytics.AnalyticsEvent;

/** Holds only the events that callers name through this class. */
public final class EventType {
    public static final AnalyticsEvent CLICK_BUY_ACTIVE_BOX = AnalyticsEvent.CLICK_BUY_ACTIVE_BOX;
    public static final AnalyticsEvent FINISH_INTRO_TOUR = AnalyticsEvent.FINISH_INTRO_TOUR;

    private EventType() {
    }
}
