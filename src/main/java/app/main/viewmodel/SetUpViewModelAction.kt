package app.main.viewmodel

import de.mimetro.active.gui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started by MainActivity (launchWhenStarted) when GPS and the location service are on: resumes
 * tracking if the user has it switched on. [completion] is unused and may be null.
 */
class SetUpViewModelAction(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.resumeTracking()
    }
}
