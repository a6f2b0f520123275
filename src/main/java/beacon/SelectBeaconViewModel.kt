// View model of the couple flow's beacon step: the beacons to pick from and whether scanning may run.
package beacon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.beacon3.Beacon2
import app.beacon3.CoreModelMapperKt
import app.repository.BeaconRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SelectBeaconViewModel(
    beaconRepository: BeaconRepository
) : ViewModel() {

    /** Source of the beacons shown in the list. */
    @JvmField val beaconSource = BeaconSource(beaconRepository)

    /** Whether the "continue without beacon" card is shown. */
    @JvmField val showWithoutBeacon = MutableLiveData<Boolean>()

    /** Whether the beacon scan is permitted; starts as not yet known. */
    @JvmField val stateSource = ScanStateSource()

    /** The scanned beacons not coupled yet (of unknown type), in the couple flow's model. */
    class BeaconSource(private val repository: BeaconRepository) {
        fun observeBeacons(): Observable<List<Beacon2>> =
            repository.observeLocations().map { beacons -> beacons.map { CoreModelMapperKt.toModel(it) } }
    }

    /** Holds the latest scan permission state and replays it to new observers. */
    class ScanStateSource {
        private val state = BehaviorSubject.create<Boolean>()

        fun observeState(): Observable<Boolean> = state

        /** Records the outcome of the scan permission request. */
        fun update(granted: Boolean) {
            state.onNext(granted)
        }
    }
}
