/*
 * Turns each Long timestamp from the upstream flow into the view model companion's formatted
 * string, in order and one for one, by wrapping the caller's collector in a TimestampCollector.
 */
package app.information

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastUpdateTimestampFlow(
    private val upstream: Flow<Long>,
    private val viewModel: AppInformationSettingViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TimestampCollector(collector, viewModel))
    }

    class TimestampCollector(
        private val downstream: FlowCollector<String>,
        private val viewModel: AppInformationSettingViewModel
    ) : FlowCollector<Long> {

        override suspend fun emit(value: Long) {
            // Values of 1 or less come out as empty strings.
            downstream.emit(AppInformationSettingViewModel.formatTimestamp(viewModel, value))
        }
    }
}
