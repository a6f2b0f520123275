// Names the welcome tour imports the analytics types under.
package analytics

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
typealias ParamKey = app.analytics.ParamKey
typealias StartMode = app.analytics.StartMode
typealias AnalyticsAction = app.analytics.AnalyticsAction
