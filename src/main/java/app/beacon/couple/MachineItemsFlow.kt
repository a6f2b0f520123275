/*
 * Maps every batch of machines from any upstream flow into list items. Each machine becomes one
 * item, with none filtered out, keyed by machineId and labelled with the trimmed machineName.
 */
package app.beacon.couple

import app.beacon3.Machine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MachineItemsFlow(
    val upstream: Flow<List<Machine>>,
    val viewModel: CoupleBeaconSelectEntityViewModel
) : Flow<List<ListItem.EntityItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListItem.EntityItem>>) {
        upstream.collect(collector = MachineItemsFlowCollector(downstream = collector))
    }

    inner class MachineItemsFlowCollector(
        val downstream: FlowCollector<List<ListItem.EntityItem>>
    ) : FlowCollector<List<Machine>> {
        /**
         * The item type comes from the view model at emit time, not from the machine itself.
         */
        override suspend fun emit(value: List<Machine>) {
            val machines = value.map { machine ->
                ListItem.EntityItem(
                    id = machine.machineId,
                    text = machine.machineName.trim(),
                    type = viewModel.type,
                    entity = machine
                )
            }

            downstream.emit(machines)
        }
    }
}
