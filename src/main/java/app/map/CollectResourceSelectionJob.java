/*
 * Suspend lambda that serves as the per-element action of a flow: for each Beacon2 it receives, it
 * calls MainMapFragment.openResourceSelection with that beacon and the fragment captured at
 * construction. create makes a fresh instance that holds the same fragment and stores the element
 * in L$0. invoke runs create and then invokeSuspend directly, which finishes without suspending
 * and returns Unit.
 */
package app.map;

import app.beacon3.Beacon2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "de.mimetro.active.gui.main.map.MainMapFragment$openResourceSelectionActivityFromMessage$1$1", f = "MainMapFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectResourceSelectionJob extends SuspendLambda implements Function2<Beacon2, Continuation<? super Unit>, Object> {
    // Holds the element given to create, which invokeSuspend reads back as the beacon. It stays
    // null on an instance that was never passed through create.
    public Object L$0;
    public final MainMapFragment $fragment;

    public CollectResourceSelectionJob(MainMapFragment mainMapFragment, Continuation<? super CollectResourceSelectionJob> continuation) {
        super(2, (Continuation) continuation);
        this.$fragment = mainMapFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectResourceSelectionJob collectResourceSelectionJob = new CollectResourceSelectionJob(this.$fragment, (Continuation) continuation);
        collectResourceSelectionJob.L$0 = obj;
        return (Continuation) collectResourceSelectionJob;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Beacon2 beacon, Continuation<? super Unit> continuation) {
        return ((CollectResourceSelectionJob) (Object) create(beacon, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the resume value carries one, so a failed resume never reaches
        // openResourceSelection.
        kotlin.ResultKt.throwOnFailure(obj);
        Beacon2 beacon = (Beacon2) this.L$0;
        MainMapFragment.openResourceSelection(this.$fragment, beacon);
        return Unit.INSTANCE;
    }
}
