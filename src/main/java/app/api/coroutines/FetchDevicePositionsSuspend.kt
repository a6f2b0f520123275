package app.api.coroutines

import java.util.Locale
import java.util.TimeZone

@Suppress("unused")
suspend fun fetchDevicePositionsSuspend(api: RetrofitDevicesApi, deviceId: String, timestamp: Long): Any? {
    val date = java.util.Date(timestamp)
    // ISO-8601 timestamp in UTC
    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    // The 'Z' in the pattern is literal text, so the formatter must use UTC for the suffix to be
    // true.
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    val outputDate = sdf.format(date)
    return api.api.deviceApi.fetchDevicePositions(deviceId, outputDate)
}
