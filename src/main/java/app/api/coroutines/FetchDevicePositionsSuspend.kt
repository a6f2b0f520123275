/*
 * Formats a millisecond timestamp as a UTC date string and requests one device's positions for
 * that moment, wrapped as a suspend block that an Rx bridge starts with its own continuation.
 */
package app.api.coroutines

import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("unused")
suspend fun fetchDevicePositionsSuspend(api: RetrofitDevicesApi, deviceId: String, timestamp: Long): Any? {
    val date = java.util.Date(timestamp)
    // ISO-8601 timestamp in UTC
    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    // Without the GMT zone the formatter would use the default zone yet still print the literal Z;
    // with it, timestamp 0 formats as 1970-01-01T00:00:00.000Z.
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    val outputDate = sdf.format(date)
    return api.api.deviceApi.fetchDevicePositions(deviceId, outputDate)
}

/**
 * The call above as the suspend block DeviceRepositoryImpl.fetchDevicesPositions hands to
 * rxSingle; the scope is not used.
 */
class FetchDevicePositionsSuspend(
    private val api: RetrofitDevicesApi,
    private val deviceId: String,
    private val timestamp: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any>): Any? {
        val block: suspend () -> Any = { fetchDevicePositionsSuspend(api, deviceId, timestamp)!! }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
