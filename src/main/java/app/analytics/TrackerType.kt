package app.analytics

/** The backend a tracker reports to; an action only goes to trackers of its own type. */
enum class TrackerType {
    FIREBASE,
}
