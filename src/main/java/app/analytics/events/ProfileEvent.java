// The profile screen's analytics events under the name DialogClickListener passes them to AnalyticsAction.
package app.analytics.events;

import app.analytics.AnalyticsEvent;

/** Holds only the events that callers name through this class. */
public final class ProfileEvent {
    public static final AnalyticsEvent DECOUPLE_PROFILE = AnalyticsEvent.DECOUPLE_PROFILE;

    private ProfileEvent() {
    }
}
