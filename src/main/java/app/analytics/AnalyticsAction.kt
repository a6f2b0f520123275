package app.analytics

/**
 * One analytics event with its optional parameters, addressed to the trackers of [trackerType].
 */
class AnalyticsAction(
    @JvmField val event: AnalyticsEvent,
    analyticsMap: Map<ParamKey, Any>? = null,
    @JvmField val trackerType: TrackerType = TrackerType.FIREBASE,
) {
    @JvmField
    val params: Map<ParamKey, Any>? = analyticsMap

    /**
     * Java form of the defaulting constructor. [defaults] marks the omitted arguments; the only
     * one Java callers omit besides the parameters is the tracker type, which then takes its default.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(event: AnalyticsEvent, params: Map<ParamKey, Any>?, defaults: Int) : this(event, params)

    override fun equals(other: Any?): Boolean =
        other is AnalyticsAction && other.event == event && other.params == params && other.trackerType == trackerType

    override fun hashCode(): Int = (event.hashCode() * 31 + (params?.hashCode() ?: 0)) * 31 + trackerType.hashCode()

    override fun toString(): String = "AnalyticsAction(event=$event, params=$params, trackerType=$trackerType)"
}
