// One stored beacon as a stream of results for the beacon screens.
package app.usecase

import app.beacon3.Beacon2
import app.beacon3.Result
import app.beacon3.toModel
import core.model.Beacon2 as CoreBeacon2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Every stored beacon becomes a [Result.Success] of its screen model; an error of the source ends
 * the stream with one [Result.Failure].
 */
class BeaconAdapter(private val upstream: Flow<CoreBeacon2>) : Flow<Result<Beacon2>> {
    override suspend fun collect(collector: FlowCollector<Result<Beacon2>>) {
        upstream
            .map<CoreBeacon2, Result<Beacon2>> { Result.Success(it.toModel()) }
            .catch { emit(Result.Failure(it)) }
            .collect(collector)
    }
}
