// Suspends for the first value of a flow, as the welcome tour reads the loaded profile.
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The first value the flow emits; collection stops after it. */
suspend fun <T> Flow<T>.extract2(): T = first()
