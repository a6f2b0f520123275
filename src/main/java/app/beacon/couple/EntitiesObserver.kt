// Collector of the coupling wizard's entity rows: hands each list to the adapter and shows the content once rows arrive.
package app.beacon.couple

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * The content area stays hidden until the first list is submitted, so an empty screen never
 * flashes the list before its data.
 */
class EntitiesObserver(
    private val adapter: EntityAdapter,
    private val content: View
) : FlowCollector<List<ListItem>> {
    override suspend fun emit(value: List<ListItem>) {
        adapter.submitList(value)
        content.visibility = View.VISIBLE
    }
}
