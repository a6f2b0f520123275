package app.information

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ColleaguesTimestampFlow(
    private val upstream: Flow<Any>,
    private val viewModel: AppInformationSettingViewModel
) : Flow<String> {
    /**
     * Each collect starts a fresh upstream collection with a new wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ColleaguesTimestampCollector(collector, viewModel))
    }
}

/** Builds the flow over an upstream that Java declares without its element type. */
@Suppress("UNCHECKED_CAST")
fun ColleaguesTimestampFlow(upstream: Flow<*>, viewModel: AppInformationSettingViewModel): ColleaguesTimestampFlow =
    ColleaguesTimestampFlow(upstream as Flow<Any>, viewModel)
