/*
 * Converts each numeric upstream value into a timestamp string through the view model, then emits
 * it downstream.
 */
package app.information

import kotlinx.coroutines.flow.FlowCollector

class UpdateTimeFieldsCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: AppInformationSettingViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // An element that is not a Number throws ClassCastException, and fractional values are
        // truncated toward zero.
        val timestamp = viewModel.formatTimestamp((value as Number).toLong())
        downstream.emit(timestamp)
    }
}
