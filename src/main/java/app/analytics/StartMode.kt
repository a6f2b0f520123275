package app.analytics

/** Where the intro tour was opened from; sent as the [ParamKey.ORIGIN] of [AnalyticsEvent.START_INTRO_TOUR]. */
enum class StartMode {
    APP_START,
    SETTINGS,
}
