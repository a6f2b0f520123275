// What a tapped action notification does on the map screen: opens the resource selection for the beacon.
package app.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Waits, in the given scope, for the beacon the view model asks resources for and opens the
 * resource selection for it once. Returns right away; the collection runs in [CoroutineScope].
 */
class NotificationActionJob(
    private val fragment: BeaconMapFragment,
) {
    suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.resourceSelectionRequests.filterNotNull().take(1).onEach { beacon ->
            fragment.openResourceSelection(beacon)
        }.launchIn(scope)
    }
}

/**
 * The block the map screen launches for an action notification. The continuation is not used.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun NotificationActionJob(
    fragment: BeaconMapFragment,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    NotificationActionJob(fragment).invoke(this)
}
