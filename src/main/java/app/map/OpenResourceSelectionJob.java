/*
 * Coroutine body that starts a one-shot watch for resource selection requests. It reads the
 * resourceSelectionRequests state flow from the fragment's view model and drops null values. It
 * attaches a CollectResourceSelectionJob as the onEach action, keeps only the first element and
 * launches that collection in the scope it was itself started in. invokeSuspend returns at once.
 * The collection runs as its own job, which ends after opening one request or when the scope is
 * cancelled.
 */
package app.map;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

@DebugMetadata(c = "de.mimetro.active.gui.main.map.MainMapFragment$openResourceSelectionActivityFromMessage$1", f = "MainMapFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenResourceSelectionJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final MainMapFragment this$0;

    public OpenResourceSelectionJob(MainMapFragment mainMapFragment, Continuation<? super OpenResourceSelectionJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainMapFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        OpenResourceSelectionJob openResourceSelectionJob = new OpenResourceSelectionJob(this.this$0, (Continuation) continuation);
        openResourceSelectionJob.L$0 = obj;
        return (Continuation) openResourceSelectionJob;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((OpenResourceSelectionJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The scope comes from create through L$0 and is the launch target, so the collection is
        // cancelled along with it.
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        MainMapFragment.Companion companion = MainMapFragment.Companion;
        final MainMapFragment mainMapFragment = this.this$0;
        MutableStateFlow flow = mainMapFragment.getViewModel().resourceSelectionRequests;
        // A state flow always has a current value and replays it to each new collector. Filtering
        // nulls means a null value is skipped: for example, null followed by a beacon yields only
        // the beacon.
        Flow wrappedFlow = FlowKt.filterNotNull(flow);
        CollectResourceSelectionJob collectResourceSelectionJob = new CollectResourceSelectionJob(mainMapFragment, null);
        Flow collectingFlow = FlowKt.onEach(wrappedFlow, collectResourceSelectionJob);
        // Only the first request is opened, as for the action notification's job.
        FlowKt.launchIn(FlowKt.take(collectingFlow, 1), coroutineScope);
        return Unit.INSTANCE;
    }
}
