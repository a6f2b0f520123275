package app.repository

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateServerBeaconsErrorHandler {

    suspend fun handle(collector: FlowCollector<List<VisibleBeaconInfo>>, exception: Throwable) {
        timber.log.Timber.e(exception)
        // Failures reach collectors as an empty beacon list instead of an exception.
        collector.emit(emptyList())
    }
}
