package app.beacon2;

import androidx.lifecycle.ViewModel;

import app.flow.FlowHelpers;
import app.status.StatusFlow;
import app.usecase.MqttBeaconRepository;
import app.util.NotificationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.i0_2;
import kotlinx.coroutines.flow.y_2;

/**
 * Exposes state built from the use case's status together with the query.
 */
public final class BeaconViewModel extends ViewModel {

    public final MqttBeaconRepository beaconUseCase;
    public final y_2 state;
    public final i0_2 queryState;
    public boolean ready;

    public BeaconViewModel(MqttBeaconRepository mqttBeaconRepository) {
        Intrinsics.checkNotNullParameter(mqttBeaconRepository, "beaconUseCase");
        // beaconUseCase and queryState must be assigned before the lazy value is read, since the
        // initializer reads both.
        this.beaconUseCase = mqttBeaconRepository;
        this.queryState = FlowHelpers.createStateFlow("");
        // getValue is called at once, so the flow is built during construction rather than on
        // first use.
        kotlinx.coroutines.flow.e_2 value =
                (kotlinx.coroutines.flow.e_2) NotificationExtras.lazy(new QueryFlowInitializer()).getValue();
        this.state = new y_2(value);
    }

    /** Builds the flow that combines the use case's status with the current query. */
    public final class QueryFlowInitializer extends Lambda implements Function0 {

        public QueryFlowInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            BeaconViewModel viewModel = BeaconViewModel.this;
            StatusFlow statusFlow = viewModel.beaconUseCase.observeStatus();
            ConfirmDialogFragment transform = new ConfirmDialogFragment(viewModel);
            // The transform holds this view model, so it can read fields at transform time.
            return new c0_2(statusFlow, viewModel.queryState, transform);
        }
    }
}
