/*
 * Holds the editing state for one beacon's supply assignments, selected by the assisted
 * beaconPoiId. On creation three jobs start. One follows the beacon from the repository and
 * records its assignments as the unsaved-changes baseline. One loads the assignments into
 * beaconEvent. One pairs each successful load with the current fertilizer to expose that
 * fertilizer's existing or empty assignment. updateAssignment edits the loaded list and recomputes
 * dirty against the baseline, and saveAssignments persists it and resets that baseline; loading
 * brackets every load and save.
 */
package app.resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beacon4.BeaconUseCaseHolder
import app.beacon4.WaterResourceMonitor
import app.beacon4.WaterSupplyController
import app.beacon4.WaterSourceFlow
import kotlinx.coroutines.rx2.asFlow

import timber.log.Timber
import app.usecase.MqttBeaconRepository
import app.usecase.TrackingGateway
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.viewmodel2.Result as ConsumableEvent
import app.beacon3.Beacon2 as Beacon
import app.beacon3.Fertilizer
import app.beacon3.Result
import de.mimetro.activecore.domain.model.SupplyAssignment
import de.mimetro.activecore.domain.model.SupplyAssignmentType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ResourceSelectionViewModel @AssistedInject constructor(
    getWaterUseCase: WaterSupplyController,
    beaconUseCase: MqttBeaconRepository,
    val getSupplyAssignmentsUseCase: WaterResourceMonitor,
    val updateSupplyAssignments: BeaconUseCaseHolder,
    @Assisted val beaconPoiId: String,
    val analyticsUseCase: TrackingGateway) : ViewModel() {


    /**
     * Latest beacon from the repository; it stays null until the first Success result arrives.
     */
    private val selectedBeacon_ = MutableStateFlow(null as Beacon?)

    @JvmField
    val selectedBeacon: StateFlow<Beacon?> = selectedBeacon_

    /**
     * Assignment of the current fertilizer on the loaded beacon; it is null until both inputs have
     * arrived and again after the combine fails.
     */
    private val selectedFertilizer_ = MutableStateFlow(null as SupplyAssignment<Fertilizer>?)

    val selectedFertilizer: StateFlow<SupplyAssignment<Fertilizer>?> = selectedFertilizer_

    /**
     * True while the edited assignment list differs from originalAssignments.
     */
    private val dirty_ = MutableStateFlow(false)

    @JvmField
    val dirty: StateFlow<Boolean> = dirty_

    /**
     * Empty while loading, Success with the beacon, or Failure with the error; updateAssignment
     * replaces a Success with an edited copy.
     */
    private val beaconEvent_ = MutableStateFlow<ConsumableEvent<Beacon>>(ConsumableEvent.Empty())

    @JvmField
    val beaconEvent: StateFlow<ConsumableEvent<Beacon>> = beaconEvent_

    /**
     * Starts true because the initial load below begins at once.
     */
    private val loading_ = MutableStateFlow(true)

    @JvmField
    val loading: StateFlow<Boolean> = loading_

    private val assignmentInput_= MutableStateFlow(null as SupplyAssignment<Fertilizer>?)

    @JvmField
    val assignmentInput = assignmentInput_.asStateFlow()

    /**
     * Baseline for dirty, compared by list equality; it is overwritten by every repository Success
     * and by a successful save.
     */
    private var originalAssignments: List<SupplyAssignment<*>> = emptyList()

    sealed class Event {
        object Clear : Event()
        object Other : Event()
        /** Asks the overview to show its message snackbar. */
        object Message : Event()
    }

    init {

        // distinctUntilChanged drops repeated equal results, so identical re-emissions do not
        // reset the baseline; non-Success results are ignored.
        beaconUseCase
            .getBeacon(beaconPoiId)
            .distinctUntilChanged()
            .onEach { event ->
                if (event is Result.Success) {
                    selectedBeacon_.value = event.value
                    originalAssignments = event.value.assignments
                }
            }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
        viewModelScope.launch(CoroutineExceptionHandler { _, x -> Timber.e(x) }) {
            // Only Success events pass, so no fertilizer assignment is chosen before a load
            // succeeds.
            val event = beaconEvent_.filter { it is ConsumableEvent.Success }
            val fertilizer = getWaterUseCase.getResource().asFlow().filterNotNull()
            val fertilizer_ = fertilizer.water()


            // Existing assignment of the fertilizer on the loaded beacon, or a new empty one
            event.combine(fertilizer_) { event, fertilizer ->
                event as ConsumableEvent.Success<Beacon>
                event.done = true
                // Matches by fertilizer id: if the beacon already holds this fertilizer, its
                // assignment and amount are reused; otherwise a FERTILIZER assignment with amount
                // 0.0 is created.
                event.data.assignments.firstOrNull {
                    (it.item as? Fertilizer)?.id == fertilizer.id
                } ?: SupplyAssignment(amount = 0.0, item = fertilizer, type = SupplyAssignmentType.FERTILIZER)
            }.catch {
                // Any upstream error clears the selection and ends this collection, so later
                // events no longer update selectedFertilizer.
                selectedFertilizer_.value = null
            }.collect {
                selectedFertilizer_.value = it as SupplyAssignment<Fertilizer>
            }
        }
        viewModelScope.launch {
            loading_.value = true
            beaconEvent_.value = ConsumableEvent.Empty()
            try {
            val flow = getSupplyAssignmentsUseCase.getResource(beaconPoiId).asFlow()
             // first() takes one emission and cancels the rest; a flow that completes empty
             // throws, which is reported as Failure.
             val beacon = flow.first()
            beaconEvent_.value = ConsumableEvent.Success(beacon)
        } catch (e: Throwable) {
            beaconEvent_.value = ConsumableEvent.Failure(e)
        } finally {
            // The finally block runs on failure and cancellation too, so loading never stays stuck
            // at true.
            loading_.value = false
        }
        }
    }

    /**
     * Loads the beacon's supply assignments again, as on start; used to retry after a failed load.
     * The first emission is used, and loading is switched off on success and failure alike.
     */
    suspend fun loadData() {
        loading_.value = true
        // Observers see Empty during the reload; selectedFertilizer keeps its last value because
        // the combine skips non-Success events.
        beaconEvent_.value = ConsumableEvent.Empty()
        try {
            val beacon = getSupplyAssignmentsUseCase.getResource(beaconPoiId).asFlow().first()
            beaconEvent_.value = ConsumableEvent.Success(beacon)
        } catch (e: Throwable) {
            beaconEvent_.value = ConsumableEvent.Failure(e)
        } finally {
            loading_.value = false
        }
    }

    fun updateAssignment(item: SupplyAssignment<*>) {
        // Edits are ignored until assignments have loaded successfully.
        val beaconEvent = beaconEvent_.value as? ConsumableEvent.Success ?: return
        beaconEvent.done = true
        val beacon = beaconEvent.data ?: return
        val assignments = beacon.assignments.toMutableList()
        // An amount of 0.0 removes the item. With [A:2.0, B:1.0], B at 0.0 gives [A:2.0], B at 3.0
        // replaces it in place, and a new C is appended.
        if (item.amount != 0.0) {
            // Matches by item equality, unlike the combine, which matches fertilizers by id.
            val updatesAssignmentIndex = assignments.indexOfFirst { it.item == item.item }
            if (updatesAssignmentIndex >= 0) {
                assignments[updatesAssignmentIndex] = item
            } else {
                assignments.add(item)
            }
        } else {
            assignments.removeAll { it.item == item.item }
        }
        // The comparison is order-sensitive: removing A from [A, B] and re-adding it yields [B,
        // A], so dirty stays true.
        val isDirty = originalAssignments != assignments
        dirty_.value = isDirty
        // Publishing the edited beacon as a new Success also feeds the fertilizer combine, which
        // recomputes selectedFertilizer from the edited list.
        val newEvent = ConsumableEvent.Success(beacon.copy(assignments = assignments))
        beaconEvent_.value = newEvent
    }

    /**
     * Saves the beacon with the edited assignments; used by the overview's save button. Before the
     * assignments loaded successfully there is nothing to save. The saved list becomes the
     * baseline, so dirty turns false; a failed save is logged and leaves dirty as it was.
     */
    suspend fun saveAssignments() {
        val beaconEvent = beaconEvent_.value as? ConsumableEvent.Success ?: return
        val beacon = beaconEvent.data ?: return
        loading_.value = true
        try {
            // Saves the edited copy held in beaconEvent, not selectedBeacon.
            updateSupplyAssignments.beaconUseCase.saveBeacon(beacon)
            originalAssignments = beacon.assignments
            dirty_.value = false
        } catch (e: Throwable) {
            Timber.e(e)
        } finally {
            loading_.value = false
        }
    }

}
