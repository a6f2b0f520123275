// The beacon store behind the supply repository, under the names the map screen reads it by.
package app.map

import app.data.dao.BeaconDao
import app.repository.BeaconSupplyRepository
import app.repository.SelectedBeaconsMapper
import app.repository.SelectionCombiner
import core.model.Beacon2
import core.model.Beacon2.BeaconType
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** The beacon store the supply repository reads its beacons from. */
val BeaconSupplyRepository.dao: BeaconDao
    get() = beaconDao

/**
 * All stored beacons, re-emitted whenever the store or the chosen (active) beacons of a type
 * change; the chosen ones are marked SELECTED, as the repository's beacons by type are.
 */
fun BeaconDao.observeResources(): Flow<List<Beacon2>> =
    Observable.combineLatest(
        observeSelectionPoiIds(BeaconType.MACHINE), observeSelectionPoiIds(BeaconType.PERSON),
        observeSelectionPoiIds(BeaconType.EQUIPMENT), observeSelectionPoiIds(BeaconType.LOCATION),
        SelectionCombiner<Set<String>, Set<String>, Set<String>, Set<String>, Map<BeaconType, Set<String>>>(),
    ).switchMap { selected ->
        observeAllBeacons().map { beacons -> beacons.also { SelectedBeaconsMapper(selected).invoke(it) } }
    }.asFlow()
