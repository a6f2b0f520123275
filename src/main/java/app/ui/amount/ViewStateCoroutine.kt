// Collection of the amount screen's view state, started when the screen's view is started.
package app.ui.amount

import kotlinx.coroutines.coroutineScope

/** Runs [setupResourceAmount]; its collectors live until the calling coroutine is cancelled. */
class ViewStateCoroutine(private val fragment: ResourceAmountSelectionFragment) {

    suspend fun run() = coroutineScope {
        setupResourceAmount(fragment)
    }
}
