package app.resource.select;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Pairs the view model's items with ResultStateRenderer and hands them to launchIn together with the
 * scope this coroutine received.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.resource_selection.select.SelectResourceFragment$setUpViewModel$1$1", f = "SelectResourceFragment.kt", l = {}, m = "invokeSuspend")
public final class ViewModelStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object scope;
    public final SelectResourceFragment fragment;

    public ViewModelStateCollector(SelectResourceFragment fragment, kotlin.coroutines.Continuation<? super ViewModelStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        ViewModelStateCollector collector = new ViewModelStateCollector(fragment, (kotlin.coroutines.Continuation) continuation);
        // The received scope is stored here because o needs it to attach the collection; o has no
        // other way to reach it.
        collector.scope = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(obj);

        CoroutineScope scope = (CoroutineScope) this.scope;

        SelectResourceFragment.Companion companion = SelectResourceFragment.Companion;

        Flow items = ((SelectResourceViewModel) fragment.viewModelLazy.getValue()).items;

        ResultStateRenderer renderer =
                new ResultStateRenderer(fragment, null);

        // The body returns right after handing these over and does not wait for items to emit.
        FlowKt.launchIn(FlowKt.onEach(
                items,
                renderer
        ), scope);

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ViewModelStateCollector) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
