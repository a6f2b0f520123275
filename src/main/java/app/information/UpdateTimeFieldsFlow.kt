/*
 * Presents an untyped upstream flow as formatted timestamp strings and formats each element while
 * it is collected.
 */
package app.information

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateTimeFieldsFlow(
    private val upstream: Flow<Any>,
    private val viewModel: AppInformationSettingViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream values reach the caller's collector only through this wrapper, one formatted
        // string per element.
        upstream.collect(UpdateTimeFieldsCollector(collector, viewModel))
    }
}
