/*
 * Logout only suspends on an immediate sync through the view model's sync use case.
 */
package app.gui.registration

suspend fun RegisterViewModel.logoutCoroutine() {
    syncUseCase.syncNow()
}
