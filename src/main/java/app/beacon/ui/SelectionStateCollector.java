package app.beacon.ui;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import ui.binding.ResourceListBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$1", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class SelectionStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean copy;
    public final ResourceListFragment fragment;

    public SelectionStateCollector(ResourceListFragment object, kotlin.coroutines.Continuation<? super SelectionStateCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = object;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        SelectionStateCollector copy = new SelectionStateCollector(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((SelectionStateCollector) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean booleanValue = this.copy;
        ResourceListFragment fragment = this.fragment;
        ResourceListBinding binding = fragment.binding;
        if (binding != null) {
            // Without an attached context the label is set to null rather than left stale.
            // Otherwise the flag picks one of two strings, and the switch follows the same flag.
            Context context = fragment.getContext();
            ((TextView) binding.progressPanel.panel).setText(context != null ? context.getString(booleanValue ? 2131886402 : 2131886403) : null);
            ((SwitchMaterial) binding.progressPanel.firstView).setChecked(booleanValue);
            return kotlin.Unit.INSTANCE;
        }
        // A null binding never reaches the view updates; the method exits by throwing instead.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
