// Coroutine body of the coupled beacon list's retry and pull-to-refresh: loads the account's beacons from the server again.
package app.beacon2

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.mimetro.active.gui.main.beacons.beacon_management.coupled.CoupledBeaconsFragment
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Launched in the view's lifecycle scope by PrimaryActionClickListener kind 5 once it showed the
 * progress. The beacons the server answers with are stored, and the list follows the store; a load
 * that fails shows the error panel with its retry button again.
 */
class LoadCoupledBeaconsBlock(private val fragment: CoupledBeaconsFragment) : suspend (CoroutineScope) -> Unit {

    /** The listener's form: the completion is the launcher's, so it is not kept. */
    constructor(fragment: CoupledBeaconsFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.viewModel.beaconUseCase.setRunning(false)
        } catch (t: Throwable) {
            Timber.e(t)
            fragment.binding.progressBar.visibility = View.INVISIBLE
            fragment.binding.firstTag.visibility = View.VISIBLE
        } finally {
            (fragment.binding.footer as SwipeRefreshLayout).isRefreshing = false
        }
    }
}
