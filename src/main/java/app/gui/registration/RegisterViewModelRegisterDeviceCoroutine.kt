/*
 * Device registration suspends while it syncs from the given registration URL.
 */
package app.gui.registration

suspend fun RegisterViewModel.registerDeviceCoroutine(
    registerUrl: String
) {
    syncUseCase.syncFrom(registerUrl)
}
