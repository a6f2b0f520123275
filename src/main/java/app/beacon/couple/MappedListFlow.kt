package app.beacon.couple

import app.beacon3.Beacon2
import app.beacon3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps every [Result] emitted by [source] into its list of beacons.
 */
class MappedListFlow(
	private val source: Flow<Result<List<Beacon2>>>,
) : Flow<List<Beacon2>> {

	/**
	 * Each collect starts a new collection of source; a failure ends it with that error.
	 */
	override suspend fun collect(collector: FlowCollector<List<Beacon2>>) {
		source.collect(MappedListCollector(
			collector
		))
	}
}
