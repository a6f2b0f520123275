package app.tracking

// Names some Kotlin screens import the analytics types under.
typealias AnalyticsAction = app.analytics.AnalyticsAction
typealias AnalyticsEventType = app.analytics.AnalyticsEvent
typealias TrackingEvent = app.analytics.AnalyticsEvent
typealias AnalyticsParam = app.analytics.ParamKey
