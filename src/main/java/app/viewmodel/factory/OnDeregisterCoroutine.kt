package app.viewmodel.factory

import app.beacon3.Result
import de.mimetro.active.gui.logout.LogoutActivity

class OnDeregisterCoroutine(
    private val activity: LogoutActivity
) {

    /**
     * Logs out through the view model and passes the outcome to the activity.
     */
    suspend fun run() {
        val result = (activity.viewModel.value.logout())
        when (result) {
            is Result.Success<*> -> {
                // A null error tells the activity the logout succeeded; a failure passes its
                // exception instead.
                activity.handleResult(null)
            }
            is Result.Failure<*> -> {
                activity.handleResult(result.error)
            }
        }
    }

}
