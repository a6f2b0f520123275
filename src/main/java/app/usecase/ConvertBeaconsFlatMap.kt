/*
 * Produces marker results for a given beacon list by combining two resource streams from
 * resourceRepository with a transform built from that list, then forwarding every combined result
 * to the supplied collector.
 */
package app.usecase

import app.beacon3.Result
import app.flow.FlowHelpers
import core.model.Beacon2
import flowutil.FlowCaster
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun BeaconUseCaseImpl2.convertBeaconsFlatMap(
    collector: FlowCollector<Result<List<BeaconMarker>>>,
    list: List<Beacon2>,
) {
    val devicesFlow =
        FlowCaster.toFlow(FlowHelpers.channelFlow(resourceRepository.observeResources(forceRefresh = false)))
    val beaconsFlow =
        FlowCaster.toFlow(FlowHelpers.channelFlow(resourceRepository.observeOtherResources(forceRefresh = false)))

    // combine emits only once both flows have produced a value, then again whenever either one
    // emits, pairing it with the other's latest value.
    val combined = combine(
        flow = devicesFlow,
        flow2 = beaconsFlow,
        transform = FlowHelpers3.combineBeacons(list)
    )
    // Failures of the combined flow are emitted as an error result.
    collector.emitAll(combined.catch { e -> emit(Result.Error(e)) })
}
