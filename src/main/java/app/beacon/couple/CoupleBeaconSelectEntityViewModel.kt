// The entity list of the coupling wizard: the entities of one kind, their coupled beacons and the search.
package app.beacon.couple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.beacon3.Beacon2
import app.beacon4.CropFilterFlow
import app.beacon4.FertilizerFilterFlow
import app.beacon4.MappedCropFlow
import couple.SelectEntityType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * [entityType] must be set before [loadData]. [loadedEntities] emits the rows for the current
 * kind, each marked with the beacon already coupled to it, narrowed to names containing
 * [searchQuery] and sorted by name.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CoupleBeaconSelectEntityViewModel(private val source: CoupleEntitySource) : ViewModel() {

    lateinit var entityType: SelectEntityType

    /** The kind the rows are built for; the item flows store it in each row. */
    val type: SelectEntityType
        get() = entityType

    /** The submitted search text; blank shows every row. */
    val searchQuery = MutableStateFlow("")

    /** The beacon being coupled, when there is one; the screen shows its button only then. */
    val activeBeacon = MutableLiveData<Beacon2?>(null)

    /** The beacon the user confirmed with the screen's button; set by [confirmSelection]. */
    val confirmedBeacon = MutableLiveData<Beacon2?>(null)

    /** Takes the shown [activeBeacon] as the user's choice (the confirm button, shown only with one). */
    fun confirmSelection() {
        confirmedBeacon.value = activeBeacon.value
    }

    private val entities = MutableStateFlow<Flow<List<ListItem.EntityItem>>?>(null)

    /** Rows of the loaded kind; nothing is emitted before [loadData]. */
    val loadedEntities: Flow<List<ListItem>> =
        combine(entities.filterNotNull().flatMapLatest { it }, source.beacons(), searchQuery) { items, beacons, query ->
            items
                .map { item ->
                    val beacon = beacons.firstOrNull { it.referenceId == item.id }
                    item.copy(connectedBeacon = beacon, connected = beacon != null || item.coupledWithTan)
                }
                .filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
                .sortedWith(NameComparator<ListItem.EntityItem>())
        }

    /** Starts the list of [entityType]'s entities; a later call replaces it. */
    fun loadData() {
        entities.value = when (entityType) {
            SelectEntityType.PERSON -> PersonItemsFlow(source.persons(), this)
            SelectEntityType.MACHINE -> MachineItemsFlow(source.machines(), this)
            SelectEntityType.STORAGE_CROP -> CropItemsFlow(MappedCropFlow(CropFilterFlow(source.harvestStorages())), this)
            SelectEntityType.STORAGE_FERTILIZER -> FertilizerItemsFlow(FertilizerFilterFlow(source.fertilizers()), this)
        }
    }
}
