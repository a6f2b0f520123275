// Callbacks of SelectBeaconFragment: the beacon pick, the without-beacon card, the scan state and its set-up.
package beacon

import android.Manifest
import android.os.Build
import android.view.View
import app.beacon.flow.CreateBeaconStep
import app.beacon3.Beacon2
import io.reactivex.functions.BiFunction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the picked beacon as the result of the couple flow's beacon step. */
class BeaconSelectedHandler(private val fragment: SelectBeaconFragment) : (Beacon2) -> Unit {
    override fun invoke(beacon: Beacon2) {
        fragment.storageViewModel.putResult(CreateBeaconStep.BeaconStep.INSTANCE, beacon)
    }
}

/**
 * Click listener of SelectBeaconFragment's views by [action]: 0 = the without-beacon card, which
 * answers the beacon step with no beacon (a result that is not a Beacon2 counts as no beacon).
 */
class FragmentClickListener(private val fragment: SelectBeaconFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.storageViewModel.putResult(CreateBeaconStep.BeaconStep.INSTANCE, Unit)
        }
    }
}

/** Offers the beacons only while scanning is permitted; otherwise none. */
class BeaconStateCombiner : BiFunction<List<Beacon2>, Boolean, BeaconListState> {
    override fun apply(beacons: List<Beacon2>, permitted: Boolean) = BeaconListState(beacons, permitted)
}

/** The beacons to show and whether scanning is permitted. */
data class BeaconListState(val beacons: List<Beacon2>, val permitted: Boolean)

/** Shows the beacons when scanning is permitted, the error views otherwise. */
class BeaconStateHandler(private val fragment: SelectBeaconFragment) : (BeaconListState) -> Unit {
    override fun invoke(state: BeaconListState) {
        fragment.adapter?.submitList(if (state.permitted) state.beacons else emptyList())
        SelectBeaconFragment.applyEmptyState(fragment, state.permitted)
    }
}

/** Logs a failure of the beacon stream and shows the error views. */
class BeaconErrorHandler(private val fragment: SelectBeaconFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        logging.Logger2.error(error)
        SelectBeaconFragment.applyEmptyState(fragment, false)
    }
}

/**
 * Run when the fragment's view starts: asks for the Bluetooth scan permission where the platform
 * has one (its answer reaches the view model through ResultCallback), else scanning is permitted.
 */
class SetUpViewModelCollector(
    private val fragment: SelectBeaconFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT >= 31) {
            fragment.permissionLauncher.launch(Manifest.permission.BLUETOOTH_SCAN)
        } else {
            fragment.viewModel.stateSource.update(true)
        }
    }
}
