package app.analytics.event

// Name some Kotlin screens import the analytics events under.
typealias AnalyticsEvent = app.analytics.AnalyticsEvent
