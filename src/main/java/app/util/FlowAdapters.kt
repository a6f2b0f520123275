// How the use cases adapt flows bridged from Rx streams.
package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/** A slow collector skips to the newest value instead of holding up the Rx source. */
fun <T> Flow<T>.adapted(): Flow<T> = conflate()
