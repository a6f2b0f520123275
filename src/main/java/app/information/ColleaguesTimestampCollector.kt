/*
 * Maps every numeric value from upstream to a formatted timestamp string before forwarding it
 * downstream.
 */
package app.information

import kotlinx.coroutines.flow.FlowCollector

class ColleaguesTimestampCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: AppInformationSettingViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Casting to Number fails for other element types, and toLong truncates, so 3.7 becomes 3.
        val timestamp = viewModel.formatTimestamp((value as Number).toLong())
        downstream.emit(timestamp)
    }
}
