/*
 * Connects the couple-beacon activity to its view model. Run once in a scope, it launches two
 * collectors there and returns at once. Non-null draftState values go to UpsertStateCollector, and
 * non-null currentStep values go to WizardStepCollector. Both keep running until that scope is
 * cancelled, and skipping nulls means nothing happens before a save starts or a first step is
 * published.
 */
package app.beacon.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;

import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;

@DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity$observeViewModel$1", f = "CoupleBeaconFlowActivity.kt", l = {}, m = "invokeSuspend")
public final class ObserveViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The CoroutineScope the body runs in, stored by create; the collectors are launched into it.
    public Object scope;
    public final CoupleBeaconFlowActivity activity;

    public ObserveViewModelCoroutine(CoupleBeaconFlowActivity coupleBeaconFlowActivity, Continuation<? super ObserveViewModelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = coupleBeaconFlowActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance holding the scope argument.
        ObserveViewModelCoroutine viewModelCoroutine = new ObserveViewModelCoroutine(this.activity, (Continuation) continuation);
        viewModelCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) viewModelCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoupleBeaconFlowActivity.Companion companion = CoupleBeaconFlowActivity.Companion;
        CoupleBeaconFlowActivity activity = this.activity;
        MutableStateFlow draftState = activity.getViewModel().draftState;
        // A read-only view of draftState; the values still come from the view model.
        StateFlow wrappedDraftState = FlowKt.asStateFlow(draftState);
        Flow draftStateFlow = kotlinx.coroutines.flow.FlowKt.filterNotNull(wrappedDraftState);
        UpsertStateCollector upsertStateCollector = new UpsertStateCollector(activity, (Continuation<? super UpsertStateCollector>) null);
        // launchIn does not suspend, so the second collector starts right after the first.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(draftStateFlow, upsertStateCollector), scope);
        MutableStateFlow currentStep = activity.getViewModel().currentStep;
        Flow currentStepFlow = kotlinx.coroutines.flow.FlowKt.filterNotNull(currentStep);
        WizardStepCollector wizardStepCollector = new WizardStepCollector(activity, (Continuation<? super WizardStepCollector>) null);
        // currentStep is a StateFlow, so its current value arrives as soon as collection starts
        // and an existing step is shown at once.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(currentStepFlow, wizardStepCollector), scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates an instance for the given scope and runs its body straight away.
        return ((ObserveViewModelCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
