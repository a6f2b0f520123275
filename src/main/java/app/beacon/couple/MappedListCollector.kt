package app.beacon.couple

import app.beacon3.Beacon2
import app.beacon3.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the list of a successful [Result] to [collector] and rethrows the error of a failed one.
 */
class MappedListCollector(
	private val collector: FlowCollector<List<Beacon2>>
) : FlowCollector<Result<List<Beacon2>>> {
	/**
	 * A Failure ends the whole collection with its error, so no later value reaches collector.
	 */
	override suspend fun emit(value: Result<List<Beacon2>>) {
		when (value) {
			is Result.Failure -> throw value.error
			is Result.Success -> {
				collector.emit(value.value)
			}
		}
	}
}
