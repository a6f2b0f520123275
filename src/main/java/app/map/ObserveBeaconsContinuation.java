package app.map;

import android.view.View;

import app.beacon3.Result;

import java.util.List;

import databinding.FragmentBeaconMapBinding;
import ui.binding.ListScreenBinding;

/**
 * Coroutine body that applies each beacon-list Result to the fragment.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.map.MainMapFragment$observeBeacons$1", f = "MainMapFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveBeaconsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object result;

    public final MainMapFragment fragment;

    public ObserveBeaconsContinuation(MainMapFragment fragment, kotlin.coroutines.Continuation<? super ObserveBeaconsContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);

        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object that) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(that);
        Result result = (Result) this.result;
        MainMapFragment this_run = fragment;
        if (result instanceof Result.Success) {
            List beacons = (List) ((Result.Success) result).value;
            MainMapFragment.Companion companion = MainMapFragment.Companion;
            this_run.updateBeaconList(beacons);
        } else if (result instanceof Result.Failure) {
            // On failure the error is handed on, and the tracking warning shows unless the adapter
            // already holds rows.
            timber.log.Timber.Forest.e(((Result.Failure) result).error);
            androidx.recyclerview.widget.ListAdapter adapter = this_run.beaconListAdapter;
            Integer size = null;
            if (adapter != null) {
                int b = adapter.getItemCount();
                size = new Integer(b);
            }
            FragmentBeaconMapBinding binding = this_run.binding;
            // A null binding throws here instead of updating the view.
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = ((ListScreenBinding) binding.beaconTrackingWarning).titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "beaconTrackingWarning");
            // 8 is View.GONE and 0 is View.VISIBLE. Size 3 hides the warning; a null adapter or
            // size 0 shows it.
            view.setVisibility((size != null && size > 0) ? 8 : 0);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ObserveBeaconsContinuation) (Object) create((Result) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // A fresh continuation per value keeps each result separate, and z runs it at once.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object result, kotlin.coroutines.Continuation<?> continuation) {
        ObserveBeaconsContinuation observebeaconscontinuation;
        observebeaconscontinuation = new ObserveBeaconsContinuation(fragment, (kotlin.coroutines.Continuation) continuation);
        observebeaconscontinuation.result = result;

        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) observebeaconscontinuation;
    }

}
