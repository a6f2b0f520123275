/*
 * Exposes a flow of screen state built from the repository's status stream and a text query, and
 * lets callers change that query. The constructor fills `queryState` with an empty string, then
 * builds the combined flow at once. Each time either source emits, the transform object is called
 * with the latest pair. Null results are dropped before they reach `state`.
 */
package app.beacon2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import app.status.StatusFlow;
import app.usecase.MqttBeaconRepository;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

public final class BeaconViewModel extends ViewModel {

    public final MqttBeaconRepository beaconUseCase;
    public final Flow state;
    public final MutableStateFlow queryState;
    public boolean ready;

    public BeaconViewModel(MqttBeaconRepository mqttBeaconRepository) {
        Intrinsics.checkNotNullParameter(mqttBeaconRepository, "beaconUseCase");
        this.beaconUseCase = mqttBeaconRepository;
        // Starts empty, so the combined flow has a query value from the first moment and only
        // waits for the status stream.
        this.queryState = StateFlowKt.MutableStateFlow("");
        // `getValue()` is called straight away, so the lazy wrapper does not defer anything.
        // `beaconUseCase` and `queryState` must already be assigned at this point, because
        // `invoke` reads both.
        kotlinx.coroutines.flow.Flow value =
                (kotlinx.coroutines.flow.Flow) LazyKt.lazy(new QueryFlowInitializer()).getValue();
        // A null returned by the transform is never seen by collectors. They simply see no new
        // state for that pair of inputs.
        this.state = kotlinx.coroutines.flow.FlowKt.filterNotNull(value);
    }

    /** Builds the flow that combines the use case's status with the current query. */
    public final class QueryFlowInitializer extends Lambda implements Function0 {

        public QueryFlowInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            BeaconViewModel viewModel = BeaconViewModel.this;
            StatusFlow statusFlow = new StatusFlow(viewModel.beaconUseCase.observeStatus());
            ConfirmDialogFragment transform = new ConfirmDialogFragment(viewModel);
            // `combine` emits only after both sources have produced a value. After that it re-runs
            // the transform with the newest value from each side whenever either one changes.
            return FlowKt.combine(statusFlow, viewModel.queryState, transform);
        }
    }
}
