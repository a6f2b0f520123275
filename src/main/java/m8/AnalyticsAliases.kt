// Names the coupling wizard's click handler and ActiveBroadcastReceiver give the analytics types.
package m8

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
typealias TrackingAction = app.analytics.AnalyticsEvent
typealias TrackingParam = app.analytics.ParamKey
typealias TrackingSource = app.analytics.ParamKey
