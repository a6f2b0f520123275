/*
 * Converts each numeric upstream value into a timestamp string formatted by the view model, then
 * passes it downstream.
 */
package app.information

import kotlinx.coroutines.flow.FlowCollector

class ActiveBoxesTimestampCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: AppInformationSettingViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A non-Number element throws ClassCastException, and toLong drops any fraction, so 12.9
        // is formatted as 12.
        val timestamp = viewModel.formatTimestamp((value as Number).toLong())
        downstream.emit(timestamp)
    }
}
