/*
 * Fans analytics calls out to the trackers held by a TrackerSettings' TrackerManager. It also
 * keeps two flags in its preferences: whether the privacy screen was seen and whether tracking is
 * on. Each method casts the stored repository to TrackerSettings, which the constructor's
 * parameter type guarantees. Calls that touch the tracker list hold the manager's lock while
 * iterating, and user data and the enabled flag are stored on the manager before being pushed to
 * every tracker.
 */
package app.usecase;

import java.util.HashMap;
import java.util.Iterator;
import app.analytics.AnalyticsAction;
import app.analytics.TrackerManager;
import app.tracker.Tracker;
import app.repository.TrackerSettings;
import app.repository.TrackingRepository;
import kotlinx.coroutines.flow.Flow;

public final class TrackingGatewayImpl implements TrackingGateway {
    public final TrackingRepository repository;

    public TrackingGatewayImpl(TrackerSettings repository) {
        this.repository = repository;
    }

    @Override
    public final void stop() {
        TrackerManager manager = ((TrackerSettings) repository).trackerManager;
        synchronized (manager) {
            Iterator<Tracker> iterator = manager.trackers.iterator();
            while (iterator.hasNext()) {
                iterator.next().stop();
            }
        }
    }

    @Override
    public final void track(AnalyticsAction actionMapper) {
        TrackerSettings settings = (TrackerSettings) repository;
        // Until markPrivacyScreenSeen stores true, the key reads as its default false and every
        // action is dropped.
        if (settings.preferences.getBoolean("TRACKING_PRIVACY_SCREEN_SEEN", false)) {
            TrackerManager manager = settings.trackerManager;
            synchronized (manager) {
                for (Tracker tracker : manager.trackers) {
                    // The log line is written for every tracker, including those whose type does
                    // not match.
                    timber.log.Timber.Forest.d("tracker: [" + tracker.getClass().getSimpleName() + "], event = [" + actionMapper.event + "], map = ["
                            + actionMapper.params + "]");
                    // Each action is only sent to the tracker of its own type
                    if (tracker.getType() == actionMapper.trackerType) {
                        tracker.track(actionMapper);
                    }
                }
            }
        }
    }

    @Override
    public final boolean isPrivacyScreenSeen() {
        return ((TrackerSettings) repository).preferences.getBoolean("TRACKING_PRIVACY_SCREEN_SEEN", false);
    }

    @Override
    public final void setUserData(HashMap userData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userData, "userData");
        TrackerManager manager = ((TrackerSettings) repository).trackerManager;
        synchronized (manager) {
            // Stored on the manager as well as handed to each current tracker.
            manager.userData = userData;
            Iterator<Tracker> iterator = manager.trackers.iterator();
            while (iterator.hasNext()) {
                iterator.next().setUserData(manager.userData);
            }
        }
    }

    @Override
    public final void setTrackingEnabled(boolean isTrackingEnabled) {
        TrackerSettings settings = (TrackerSettings) repository;
        TrackerManager manager = settings.trackerManager;
        synchronized (manager) {
            manager.trackingEnabled = isTrackingEnabled;
            Iterator<Tracker> iterator = manager.trackers.iterator();
            while (iterator.hasNext()) {
                iterator.next().setEnabled(manager.trackingEnabled);
            }
        }
        // Persisted after the lock is released; observeTrackingEnabled reads this same key.
        settings.preferences.putBoolean("TRACKING_ON_KEY", isTrackingEnabled);
    }

    @Override
    public final Flow<Boolean> observeTrackingEnabled() {
        // Defaults to false when the key is unset; conflate lets a slow collector skip to the
        // newest value.
        return kotlinx.coroutines.flow.FlowKt.conflate(kotlinx.coroutines.rx2.RxConvertKt.asFlow(((TrackerSettings) repository).preferences.observeBoolean("TRACKING_ON_KEY", false)));
    }

    @Override
    public final void markPrivacyScreenSeen() {
        ((TrackerSettings) repository).preferences.putBoolean("TRACKING_PRIVACY_SCREEN_SEEN", true);
    }
}
