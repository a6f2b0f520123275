package app.beacon.ui;

import android.view.View;

import ui.binding.ResourceListBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$5", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ListVisibilityCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean copy;
    public final ResourceListFragment fragment;

    public ListVisibilityCollector(ResourceListFragment fragment, kotlin.coroutines.Continuation<? super ListVisibilityCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ListVisibilityCollector copy = new ListVisibilityCollector(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((ListVisibilityCollector) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        if (binding != null) {
            View recyclerView = binding.recyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            recyclerView.setVisibility(booleanValue ? 0 : 8);
            // binding is read again before each view, and each read gets its own null check.
            ResourceListBinding binding2 = this.fragment.binding;
            if (binding2 != null) {
                View title = binding2.title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "title");
                title.setVisibility(booleanValue ? 0 : 8);
                ResourceListBinding binding3 = this.fragment.binding;
                if (binding3 != null) {
                    View itemDivider = binding3.itemDivider;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemDivider, "itemDivider");
                    itemDivider.setVisibility(booleanValue ? 0 : 8);
                    ResourceListBinding binding4 = this.fragment.binding;
                    if (binding4 != null) {
                        // RootVisibilityCollector also sets this root, from isLoadingBeaconsFlow.
                        // The panel ends up in whatever state the last collector to run left it.
                        View root = binding4.errorPanel.getRoot();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        // Inverted: true hides the panel (8) and false shows it (0).
                        root.setVisibility(booleanValue ^ true ? 0 : 8);
                        return kotlin.Unit.INSTANCE;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
