/*
 * Coroutine body that, given a CoroutineScope as its receiver, ties the fragment view model's
 * resultPayload to ObserveSummaryCoroutine, the handler that renders each CoupleResult. The flow
 * and the handler are combined in z_2, and that is passed with the scope to c3.s_2.D. The body
 * never suspends and returns Unit once this setup is done.
 */
package app.beacon.summary;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.z_2;

@DebugMetadata(c = "com.example.app.gui.main.beacons.beacon_management.couple.summary.CoupleBeaconSummaryFragment$observeViewModel$1", f = "CoupleBeaconSummaryFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveViewModelCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final CouplingFragment fragment;


    public ObserveViewModelCoroutine(CouplingFragment couplingFragment, Continuation<? super ObserveViewModelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        fragment = couplingFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ObserveViewModelCoroutine observeViewModelCoroutine = new ObserveViewModelCoroutine(fragment, (Continuation) continuation);
        observeViewModelCoroutine.L$0 = obj;
        return (Continuation) observeViewModelCoroutine;
    }



    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The scope is the receiver stored by create, and the flow setup below is given to it.
        CoroutineScope scope = (CoroutineScope) L$0;
        CouplingFragment.Companion companion = CouplingFragment.Companion;
        CouplingFragment couplingFragment = fragment;
        // The ObserveSummaryCoroutine made here has a null continuation and acts only as a
        // template; its invoke calls create to make a separate instance for each value.
        c3.s_2.D(new z_2(new ObserveSummaryCoroutine(couplingFragment, null), couplingFragment.getViewModel().resultPayload), scope);
        return Unit.INSTANCE;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and runs it at once.
        return ((ObserveViewModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
