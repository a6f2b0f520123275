// The main screen's view model observation in the block form that lifecycleScope.launchWhenStarted takes.
package de.mimetro.active.gui.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A block that runs [SetUpViewModelCoroutine] for [activity] in the scope it is launched in. The
 * continuation is always null here: the coroutine that runs the block supplies its own.
 */
@Suppress("UNUSED_PARAMETER")
fun SetUpViewModelCoroutine(
    activity: MainActivity,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { SetUpViewModelCoroutine(activity).run(this) }
