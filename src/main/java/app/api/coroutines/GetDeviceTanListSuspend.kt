package app.api.coroutines

@Suppress("unused")
suspend fun getDeviceTanListSuspend(api: RetrofitDevicesApi): Any? {
    // Returns Any?, so callers must cast the result themselves.
    return api.api.deviceApi.getDeviceTanList()
}
