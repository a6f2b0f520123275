package app.api.coroutines

@Suppress("unused")
suspend fun decoupleUserSuspend(api: UserApiImpl) {
    // Any value from this call is discarded; the function returns Unit.
    api.api.accountApi.decoupleUser()
}
