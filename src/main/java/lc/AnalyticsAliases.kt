package lc

// Names ActiveBroadcastReceiver and ClickHandler build analytics actions under.
typealias AnalyticsAction = app.analytics.AnalyticsAction
typealias TrackingEvent = app.analytics.AnalyticsAction
