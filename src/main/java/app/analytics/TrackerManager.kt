package app.analytics

import app.tracker.Tracker

/**
 * The registered trackers with the user data and enabled flag last handed to them. Callers lock
 * on the manager while they walk the trackers.
 */
class TrackerManager(trackers: List<Tracker>) {
    @JvmField
    val trackers: List<Tracker> = trackers.toList()

    @JvmField
    var userData: HashMap<*, *> = HashMap<Any, Any>()

    @JvmField
    var trackingEnabled: Boolean = false
}
