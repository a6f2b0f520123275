// The combine transform of ResourceListViewModel's rows: beacons, query, selection and tracking flag -> list items.
package app.beacon.ui

import app.beacon3.Beacon2
import app.beacon3.Result
import app.beacon3.toModel
import core.model.Beacon2 as CoreBeacon2
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Builds the rows of the selectable beacon list and updates the view model's flags on the way.
 * The beacons come as the use case's plain list of store beacons (observeBeacons) and are shown as
 * screen models; the rows go out as a Result, as the view model's selectableBeacons reads them.
 * The tracking flag only makes the list rebuild; it is not read. [continuation] is the slot Java
 * callers fill with null; it is not used.
 */
class DisplayItemsCombiner(
    private val viewModel: ResourceListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (List<CoreBeacon2>, String, List<Beacon2>?, Boolean?) -> Result<List<ResourceListViewModel.ListItem>> {

    override suspend fun invoke(
        beaconList: List<CoreBeacon2>,
        query: String,
        selected: List<Beacon2>?,
        trackingEnabled: Boolean?,
    ): Result<List<ResourceListViewModel.ListItem>> = run {
        // Only beacons whose category equals the view model's display type are listed.
        val ofType = beaconList.map { it.toModel() }.filter { it.category == viewModel.getDisplayType() }
        // The banner shows when the beacons of this type use both coupling modes. It is
        // computed before the query filter, so searching never changes it.
        viewModel.isBannerVisible.value = ofType.map { it.couplingMode }.toSet().size == 2
        val beacons = ofType
            .filter { it.name.contains(query, ignoreCase = true) }
            .sortedWith(BeaconNameComparator())
            .map { beacon ->
                // A null selection marks everything unselected.
                val selectedIds = selected?.map { it.id }
                val state = if (selectedIds?.contains(beacon.id) == true) {
                    Beacon2.SelectionState.SELECTED
                } else {
                    Beacon2.SelectionState.UNSELECTED
                }
                beacon.copy(selectionState = state)
            }
        // Published before the rows are built, with the copies carrying their selection state.
        viewModel.pendingBeacons.value = beacons
        val items: List<ResourceListViewModel.ListItem> = beacons.map { ResourceListViewModel.ListItem.Entity(it) }
        // Every flag follows emptiness. The dialog shows only when nothing matched a non-blank
        // query.
        viewModel.isLoadingBeacons.value = items.isEmpty()
        viewModel.isDialogVisible.value = items.isEmpty() && query.isNotBlank()
        viewModel.isEmptyState.value = items.isNotEmpty()
        // The hint row follows the last entity only when entities exist.
        Result.Success(
            if (items.isNotEmpty()) items + ResourceListViewModel.ListItem.Hint(viewModel.getDisplayType()) else items
        )
    }

    /** Orders beacons by name ignoring case; Locale.ROOT keeps it independent of the device language. */
    class BeaconNameComparator : Comparator<Beacon2> {
        override fun compare(o1: Beacon2, o2: Beacon2): Int =
            compareValues(o1.name.uppercase(Locale.ROOT), o2.name.uppercase(Locale.ROOT))
    }
}
