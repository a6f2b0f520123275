// Collector of the map's resource list: stores each list of beacons in the map view model.
package app.map

import app.beacon3.Beacon2
import app.beacon3.Result

/** Stores each emitted list of beacons (with their resources) as the view model's beacon result. */
class BeaconListCollector(
    private val viewModel: BeaconMapViewModel,
) {
    suspend operator fun invoke(beacons: List<Beacon2>) {
        viewModel.beaconsResult.value = Result.Success(beacons)
    }
}

/**
 * The onEach block the map screen collects its resource list with. The continuation is not used.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun BeaconListCollector(
    viewModel: BeaconMapViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend (List<Beacon2>) -> Unit = { beacons ->
    BeaconListCollector(viewModel).invoke(beacons)
}
