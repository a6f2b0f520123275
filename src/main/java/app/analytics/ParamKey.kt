package app.analytics

/** Keys of the parameters sent along with an [AnalyticsEvent]. */
enum class ParamKey {
    IGNITION_KEY_TRACKING,
    ORIGIN,
    SELECTION,
    TYPE,
}
