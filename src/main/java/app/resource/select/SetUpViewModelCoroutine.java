package app.resource.select;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launches ViewModelStateCollector through BuildersKt.launch and returns at once. The body has no
 * suspension point, so no resume state is kept.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.resource_selection.select.SelectResourceFragment$setUpViewModel$1", f = "SelectResourceFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpViewModelCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final SelectResourceFragment fragment;

    public SetUpViewModelCoroutine(SelectResourceFragment fragment, kotlin.coroutines.Continuation<? super SetUpViewModelCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start builds a fresh instance bound to the same fragment, so one object is never
        // shared between runs.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetUpViewModelCoroutine(fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(obj);

        SelectResourceFragment fragment = this.fragment;

        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelStateCollector(fragment, null));

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SetUpViewModelCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
