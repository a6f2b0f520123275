/*
 * Emits a single null into the given collector and then returns.
 */
package app.map

import kotlinx.coroutines.flow.FlowCollector

object SelectedTrackingItemsCollector {
  suspend fun <T> invoke(collector: FlowCollector<T?>) {
    collector.emit(null)
  }
}
