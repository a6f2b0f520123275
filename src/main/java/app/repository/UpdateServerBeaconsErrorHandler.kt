package app.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

internal class UpdateServerBeaconsErrorHandler() : suspend (FlowCollector<List<VisibleBeaconInfo>>, Throwable) -> Unit {

    /** The form BeaconRepositoryImpl builds it in, as a catch action; [completion] is null there. */
    constructor(completion: Continuation<*>?) : this()

    /** Runs [handle]: the catch action of the server beacons flow. */
    override suspend fun invoke(collector: FlowCollector<List<VisibleBeaconInfo>>, exception: Throwable) =
        handle(collector, exception)

    suspend fun handle(collector: FlowCollector<List<VisibleBeaconInfo>>, exception: Throwable) {
        timber.log.Timber.e(exception)
        // Failures reach collectors as an empty beacon list instead of an exception.
        collector.emit(emptyList())
    }
}
