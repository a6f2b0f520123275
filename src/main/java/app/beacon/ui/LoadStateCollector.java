package app.beacon.ui;

import android.view.View;

import app.beacon3.Result;
import ui.binding.ResourceListBinding;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$8", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object copy;
    public final ResourceListFragment fragment;

    public LoadStateCollector(ResourceListFragment fragment, kotlin.coroutines.Continuation<? super LoadStateCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        LoadStateCollector copy = new LoadStateCollector(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((LoadStateCollector) (Object) create((Result) value, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Result result2 = (Result) this.copy;
        // A Result that is neither Success nor Failure leaves both the progress bar and the list
        // untouched.
        boolean z = result2 instanceof Result.Success;
        ResourceListFragment fragment = this.fragment;
        if (z) {
            ResourceListBinding binding = fragment.binding;
            if (binding != null) {
                View progressBar = binding.progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                progressBar.setVisibility(8);
                BeaconListAdapter2 beaconListAdapter2 = (BeaconListAdapter2) fragment.adapter.getValue();
                // The success value is cast to List without a check and handed to the adapter as
                // is.
                beaconListAdapter2.submitList((List) ((Result.Success) result2).value);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (result2 instanceof Result.Failure) {
            ResourceListBinding binding2 = fragment.binding;
            if (binding2 != null) {
                View progressBar2 = binding2.progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                // On failure the adapter keeps whatever list it last received.
                progressBar2.setVisibility(8);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
