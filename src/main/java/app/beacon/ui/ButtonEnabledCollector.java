package app.beacon.ui;

import ui.binding.ResourceListBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$2", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ButtonEnabledCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean copy;
    public final ResourceListFragment fragment;

    public ButtonEnabledCollector(ResourceListFragment fragment, kotlin.coroutines.Continuation<? super ButtonEnabledCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ButtonEnabledCollector copy = new ButtonEnabledCollector(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((ButtonEnabledCollector) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.confirmButton.setEnabled(booleanValue);
            return kotlin.Unit.INSTANCE;
        }
        // A null binding never reaches setEnabled; the method exits by throwing instead.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
