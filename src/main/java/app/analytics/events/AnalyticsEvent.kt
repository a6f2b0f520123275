// Name the map screen builds its analytics actions under.
package app.analytics.events

typealias AnalyticsEvent = app.analytics.AnalyticsAction
