package app.beacon.flow;

import be.Continuation;

import app.coroutine.CoroutineSingletons;

import de.DebugMetadata;
import de.SuspendLambda;

import ke.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.i0_2;
import kotlinx.coroutines.flow.q_2;
import kotlinx.coroutines.flow.y_2;
import kotlinx.coroutines.flow.z_2;

import xd.Unit;

import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;

/**
 * Starts two independent collectors in the given scope and returns at once without suspending.
 */
@DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity$observeViewModel$1", f = "CoupleBeaconFlowActivity.kt", l = {}, m = "invokeSuspend")
public final class ObserveViewModelCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final CoupleBeaconFlowActivity activity;

    public ObserveViewModelCoroutine(CoupleBeaconFlowActivity coupleBeaconFlowActivity, Continuation<? super ObserveViewModelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = coupleBeaconFlowActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ObserveViewModelCoroutine viewModelCoroutine = new ObserveViewModelCoroutine(this.activity, (Continuation) continuation);
        // The receiver scope is kept so invokeSuspend can launch the collectors into it.
        viewModelCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) viewModelCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoupleBeaconFlowActivity.Companion companion = CoupleBeaconFlowActivity.Companion;
        CoupleBeaconFlowActivity activity = this.activity;
        // Upsert results from draftState are handed, together with the activity, to
        // UpsertStateCollector.
        i0_2 draftState = activity.getViewModel().draftState;
        q_2 wrappedDraftState = new q_2(draftState);
        y_2 draftStateFlow = new y_2(wrappedDraftState);
        UpsertStateCollector upsertStateCollector = new UpsertStateCollector(activity, (Continuation<? super UpsertStateCollector>) null);
        c3.s_2.D(new z_2(upsertStateCollector, draftStateFlow), scope);
        // currentStep drives the wizard screens through WizardStepCollector, separately from the
        // upsert state.
        i0_2 currentStep = activity.getViewModel().currentStep;
        y_2 currentStepFlow = new y_2(currentStep);
        WizardStepCollector wizardStepCollector = new WizardStepCollector(activity, (Continuation<? super WizardStepCollector>) null);
        c3.s_2.D(new z_2(wizardStepCollector, currentStepFlow), scope);
        // Nothing here suspends, so this body completes as soon as both collectors are set up.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveViewModelCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
