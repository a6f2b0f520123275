package app.beacon.ui

import android.view.View
import timber.log.Timber

class ReloadDataCoroutine(private val fragment: ResourceListFragment) {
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
