/*
 * Turns each upstream result holding a beacon list into a result holding at most one loaded
 * beacon. Failures are passed on through supplyBeaconErrorHandler. On success, BeaconSelector
 * picks an entry, and its resource id is used to fetch the beacon through beaconUseCase's
 * repository.
 */
package app.beacon4

import app.beacon.select.r_2
import app.beacon.selector.BeaconSelector
import app.beacon3.Beacon2
import app.beacon3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupplyBeaconFlow(
    private val upstream: Flow<Result<List<Beacon2>>>,
    private val beaconUseCase: BeaconResourceService,
): Flow<Result<Beacon2?>> {

    override suspend fun collect(collector: FlowCollector<Result<Beacon2?>>) {
        return upstream.collect(object : FlowCollector<Result<List<Beacon2>>> {
            override suspend fun emit(result: Result<List<Beacon2>>) {
                // Returning here matters because the cast below assumes that any result that is
                // not a Failure is a Success.
                if (result is Result.Failure) {
                    collector.supplyBeaconErrorHandler(result.error)
                    return
                }
                val selected = BeaconSelector.select(
                    (result as Result.Success).value
                )
                // Without a selected beacon id there is nothing to load
                selected?.resourceId?.let { id ->
                    val beacon = r_2.e(beaconUseCase.resourceRepository.getBeacon(id))
                    collector.emit(
                        Result.Success(beacon)
                    )
                    // Without this return, a second emission carrying Success(null) would follow
                    // the loaded beacon.
                    return
                }
                // Reached when no entry is selected or the selected one has no resource id.
                collector.emit(Result.Success(null))
            }
        })
    }
}
