package app.beacon.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import ui.binding.ResourceListBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$6", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ContentVisibilityCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean copy;
    public final ResourceListFragment fragment;

    public ContentVisibilityCollector(ResourceListFragment fragment, kotlin.coroutines.Continuation<? super ContentVisibilityCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ContentVisibilityCollector copy = new ContentVisibilityCollector(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((ContentVisibilityCollector) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        if (binding != null) {
            // The content view is read from the field firstTag and cast to ConstraintLayout. The
            // cast fails if that field holds another view type.
            ConstraintLayout content = (ConstraintLayout) binding.progressPanel.firstTag;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content, "content");
            content.setVisibility(booleanValue ? 0 : 8);
            return kotlin.Unit.INSTANCE;
        }
        // A null binding never reaches setVisibility; the method exits by throwing instead.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
