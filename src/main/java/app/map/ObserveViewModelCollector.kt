/*
 * Starts every view-model subscription the map screen needs from one scope. A one-off repository
 * refresh runs in its own coroutine, and tracking state arrives through an Rx subscription
 * delivered on the main thread. Tracking mode and device profile type are flows collected in the
 * scope. The Rx disposable goes into the fragment's disposables, so it ends with them, not with
 * the scope.
 */
package app.map

import app.beacon3.mapFlow
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ObserveViewModelCollector(
  private val fragment: BeaconMapFragment,
) {
  suspend fun invoke(scope: CoroutineScope) {
    scope.launch {
      RefreshErrorSnackbar(fragment).invoke()
    }
    fragment.viewModel.trackingEnabled.observeOn(AndroidSchedulers.mainThread()).subscribe {
      TrackingStateHandler(fragment)(it)
    }.also {
      fragment.disposables.add(it)
    }

    fragment.settingsViewModel.settings.trackingMode().mapFlow().onEach {
      TrackingModeIconUpdater(fragment).invoke(it)
    }.launchIn(scope)
    // An error from the profile flow is logged, and catch then completes that flow, so the button
    // stops being restyled.
    fragment.viewModel.deviceKind.catch { e ->
      ErrorLogger().invoke(e)
    }.onEach { profileType ->
      FabStyleUpdater(fragment).invoke(profileType)
    }.launchIn(scope)
  }
}

/**
 * The block the map screen launches once started: runs ObserveViewModelCollector in the started
 * scope. The continuation is not used.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ObserveViewModelCollector(
  fragment: BeaconMapFragment,
  continuation: kotlin.coroutines.Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
  ObserveViewModelCollector(fragment).invoke(this)
}
