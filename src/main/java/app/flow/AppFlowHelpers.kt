// The app-side part of the FlowHelpers grab-bag: the Rx/flow bridges and the permission combiner the
// app calls; the library internals R8 merged into it stay in FlowHelpers.kt (package app.flow.merged).
package app.flow

import app.beacon3.BeaconState
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.internal.operators.observable.ObservableCreate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.EmptyCoroutineContext
import rxbridge.FlowEmitterSource
import rxflow.ObservableProducerBlock

/**
 * Rx three-argument combiner that folds the location permission, the Bluetooth scan permission and
 * whether services are enabled into one beacon state.
 */
open class FlowHelpers() : Function3<Boolean, Boolean, Boolean, BeaconState> {

    companion object {
        @JvmStatic
        fun <T> createStateFlow(initialValue: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(initialValue)

        @JvmStatic
        fun <T> channelFlow(observable: Observable<T>): Flow<T> {
            @Suppress("UNCHECKED_CAST")
            val block = ObservableProducerBlock(observable, null) as suspend ProducerScope<T>.() -> Unit
            // The returned flow is cold, so each collection runs the block again in a fresh
            // producer scope.
            return callbackFlow(block)
        }

        @JvmStatic
        fun <T> Flow<T>.toPublisher(): ObservableCreate<T> {
            val context = EmptyCoroutineContext
            val source = FlowEmitterSource(context, this)
            return ObservableCreate(source)
        }
    }

    override fun apply(
        locationPermission: Boolean,
        btScanPermission: Boolean,
        servicesEnabled: Boolean
    ): BeaconState {
        // Branches are checked in order, so the missing location permission wins: (false, false,
        // true) gives LOCATION_PERMISSION_REQUIRED, and (true, false, true) gives
        // BTSCAN_PERMISSION_REQUIRED.
        return when {
            !locationPermission -> BeaconState.LOCATION_PERMISSION_REQUIRED
            !btScanPermission -> BeaconState.BTSCAN_PERMISSION_REQUIRED
            // Both permissions are granted here, so servicesEnabled alone decides: (true, true,
            // false) falls through to DISABLED.
            locationPermission && servicesEnabled -> BeaconState.ENABLED
            else -> BeaconState.DISABLED
        }
    }
}
