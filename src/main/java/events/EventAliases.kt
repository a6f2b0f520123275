package events

// Names some Kotlin receivers and screens import the analytics types under.
typealias AnalyticsAction = app.analytics.AnalyticsAction
typealias AnalyticsEvent = app.analytics.AnalyticsEvent
typealias TrackingSource = app.analytics.ParamKey
