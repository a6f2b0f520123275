/*
 * Runs once per start. invokeSuspend reads the scope stored by create and wraps the view model's
 * items StateFlow in an OnEachFlow whose action is a UiStateUpdater for the same fragment. It then
 * launches that flow and returns Unit at once without waiting for any state. invoke goes through
 * create, so each run gets a fresh instance carrying its own scope.
 */
package app.beacon.couple;

import common.ResultUtils;
import extensions.FlowUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.OnEachFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Coroutine: launches collection of the view model's item states in the given
 * scope and hands each state to {@link UiStateUpdater}.
 */
@DebugMetadata(
        c = "de.mimetro.active.gui.main.beacons.beacon_management.couple.select_entitiy.CoupleBeaconSelectEntityFragment$observeViewModel$1",
        f = "CoupleBeaconSelectEntityFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ObserveViewModelCollector extends SuspendLambda implements Function2 {
    public final CoupleBeaconSelectEntityFragment fragment;
    // Receiver scope stored by create and cast back to CoroutineScope in invokeSuspend; the launch
    // uses it.
    public Object scope;

    public ObserveViewModelCollector(
            CoupleBeaconSelectEntityFragment fragment,
            Continuation<? super ObserveViewModelCollector> continuation
    ) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ObserveViewModelCollector stateCollector = new ObserveViewModelCollector(fragment, (Continuation) continuation);
        stateCollector.scope = value;
        return (Continuation<Unit>) (Continuation) stateCollector;
    }

    // Only a CoroutineScope is accepted; any other argument fails the cast before anything is
    // launched.
    @Override
    public final Object invoke(Object outerScope, Object continuation) {
        return ((ObserveViewModelCollector) create((CoroutineScope) outerScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoupleBeaconSelectEntityFragment.Factory companion = CoupleBeaconSelectEntityFragment.Companion;
        CoupleBeaconSelectEntityFragment fragment = this.fragment;
        // Because items is a StateFlow, a new collector gets its current value first, so the
        // screen is drawn at once from the latest state.
        StateFlow items = fragment.getViewModel().items;
        // Built here with no continuation, the updater serves only as the per-item action; its
        // invoke makes a new instance for each state.
        UiStateUpdater updater = new UiStateUpdater(fragment, null);
        FlowUtils.launchIn(new OnEachFlow(updater, items), scope);
        return Unit.INSTANCE;
    }
}
