// The beacon status stream of the beacon use case, as the beacon list view model combines it with the search query.
package app.status

import kotlinx.coroutines.flow.Flow

/** Emits what [upstream] emits; a named type for the use case's observeStatus() flow. */
class StatusFlow<T>(private val upstream: Flow<T>) : Flow<T> by upstream
