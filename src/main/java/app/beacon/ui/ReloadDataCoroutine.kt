package app.beacon.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

/** Reloads the resource list's beacons; also the block the retry click launches in the view's scope. */
class ReloadDataCoroutine(private val fragment: ResourceListFragment) : suspend (CoroutineScope) -> Unit {

    /** The retry click's form: the completion is the launcher's, so it is not kept. */
    constructor(fragment: ResourceListFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = reload()

    suspend fun reload() {
        // On success the views are left alone; only a failure hides the progress bar and shows the
        // retry footer again.
        try {
            fragment.viewModel
                .beaconUseCase
                .fetchBeacons(false)
            Timber.i("Beacons have been reloaded")
        } catch (t: Throwable) {
            fragment.binding.progressBar.setVisibility(View.GONE)
            fragment.binding.footerPanel.root.setVisibility(View.VISIBLE)
            Timber.e(t)
        }
    }
}
