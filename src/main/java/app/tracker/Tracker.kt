package app.tracker

import app.analytics.AnalyticsAction
import app.analytics.TrackerType

/** An analytics backend. TrackerManager hands it the actions of its type, the user data and the on/off switch. */
interface Tracker {
    val type: TrackerType

    fun track(action: AnalyticsAction)

    fun setUserData(userData: HashMap<*, *>)

    fun setEnabled(enabled: Boolean)

    fun stop()
}
