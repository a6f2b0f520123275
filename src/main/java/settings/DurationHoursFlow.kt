/*
 * Maps a flow of millisecond durations to whole hours: each collect wraps the downstream
 * collector, so every upstream value is converted and passed on as it arrives.
 */
package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DurationHoursFlow(
    private val upstream: Flow<Long>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DurationHoursCollector(collector))
    }

    class DurationHoursCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<Long> {

        // Converts milliseconds to whole hours
        override suspend fun emit(value: Long) {
            // Integer division truncates: 5,400,000 ms gives 1.
            val hours = value / 3600000L
            collector.emit(hours.toInt())
        }
    }
}
