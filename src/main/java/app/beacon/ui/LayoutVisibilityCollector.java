package app.beacon.ui;

import android.widget.LinearLayout;

import ui.binding.ResourceListBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$4", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class LayoutVisibilityCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean copy;
    public final ResourceListFragment fragment;

    public LayoutVisibilityCollector(ResourceListFragment fragment, kotlin.coroutines.Continuation<? super LayoutVisibilityCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        LayoutVisibilityCollector copy = new LayoutVisibilityCollector(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((LayoutVisibilityCollector) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        if (binding != null) {
            // The cast assumes listPanel.root is a LinearLayout; a root of another type fails here
            // with ClassCastException.
            LinearLayout root = (LinearLayout) binding.listPanel.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // true gives VISIBLE (0); false gives GONE (8).
            root.setVisibility(booleanValue ? 0 : 8);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
