/*
 * Wraps a flow of person lists so that each emitted batch reaches the collector as list items
 * keyed by personId, with one item per person and none filtered out.
 */
package app.beacon.couple

import app.beacon3.Person
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonItemsFlow(
    val upstream: Flow<List<Person>>,
    val viewModel: CoupleBeaconSelectEntityViewModel
) : Flow<List<ListItem.EntityItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListItem.EntityItem>>) {
        upstream.collect(collector = PersonItemsFlowCollector(downstream = collector))
    }

    inner class PersonItemsFlowCollector(
        val downstream: FlowCollector<List<ListItem.EntityItem>>
    ) : FlowCollector<List<Person>> {
        /**
         * The label joins the first and last names with a space and then trims it, e.g. first name
         * "A" with an empty last name gives "A", not "A ".
         */
        override suspend fun emit(value: List<Person>) {
            val persons = value.map { person ->
                ListItem.EntityItem(
                    id = person.personId,
                    text = "${person.firstName} ${person.lastName}".trim(),
                    type = viewModel.type,
                    entity = person
                )
            }

            downstream.emit(persons)
        }
    }
}
