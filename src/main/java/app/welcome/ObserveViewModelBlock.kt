// The welcome tour's profile loading in the block form that lifecycleScope.launchWhenResumed takes.
package app.welcome

import de.mimetro.active.gui.welcometour.WelcomeTourActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A block that runs [ObserveViewModelContinuation] for [activity]. The continuation is always null
 * here: the coroutine that runs the block supplies its own.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ObserveViewModelContinuation(
    activity: WelcomeTourActivity,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { ObserveViewModelContinuation(activity) }
