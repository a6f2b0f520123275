package app.api.coroutines

@Suppress("unused")
suspend fun deviceStatusSuspend(api: UserApiImpl): Any? {
    // Returns Any?, so callers must cast the result themselves.
    return api.api.accountApi.getDeviceStatus()
}
