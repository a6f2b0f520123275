// The names ResourceSelectionViewModel reads the beacon, its events and its use cases under.
package app.resources

import app.beacon3.Beacon2
import app.beacon3.Fertilizer
import app.beacon4.WaterResourceMonitor
import app.beacon4.WaterSourceFlow
import app.beacon4.WaterSupplyController
import app.viewmodel2.Result
import de.mimetro.activecore.domain.model.SupplyAssignment
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/** The beacon's supply assignments. */
internal val Beacon2.assignments: List<SupplyAssignment<*>>
    get() = supplyAssignments

/** A copy of the beacon with other supply assignments. */
internal fun Beacon2.copy(assignments: List<SupplyAssignment<*>>): Beacon2 =
    copy(supplyAssignments = assignments)

/** The value a successful event carries. */
internal val <V> Result.Success<V>.data: V
    get() = value

/** The farm's fertilizer list, which holds the water entry; a filled cache is reused. */
internal fun WaterSupplyController.getResource(): Observable<List<Fertilizer>> =
    resourceRepository.getFertilizers(false)

/** The beacon with its supply assignments resolved against the supply lists. */
@Suppress("UNCHECKED_CAST")
internal fun WaterResourceMonitor.getResource(beaconPoiId: String): Observable<Beacon2> =
    resourceRepository.observeBeacon(beaconPoiId) as Observable<Beacon2>

/** The water entry of each fertilizer list; a list without it ends the flow with an error. */
internal fun Flow<List<Fertilizer>>.water(): Flow<Fertilizer> = WaterSourceFlow(this)
