/*
 * Shows or hides the fragment's loading layer for each boolean the loading flow emits: true makes
 * it VISIBLE and false makes it GONE. Each emission runs on a fresh instance made by create, and
 * the fragment's binding must be set while this collects.
 */
package app.resourceselection.overview;

import android.view.View;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.OverviewBinding;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "de.mimetro.active.gui.resource_selection.overview.ResourceSelectionOverviewFragment$setUpViewModel$1$2", f = "ResourceSelectionOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Flag for this run, set only by create. An instance built by the constructor alone leaves it
    // false.
    public boolean value;
    public final SupplyOverviewFragment fragment;

    public LoadingStateCollector(SupplyOverviewFragment supplyOverviewFragment, Continuation<? super LoadingStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = supplyOverviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadingStateCollector loadingStateCollector = new LoadingStateCollector(this.fragment, (Continuation) completion);
        // The value is unboxed at once, so a null or non-Boolean emission throws before any view
        // is touched.
        loadingStateCollector.value = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) loadingStateCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Continuation continuation = (Continuation) completion;
        // invoke returns Unit itself rather than invokeSuspend's result. Since invokeSuspend never
        // suspends and returns Unit, the two are the same.
        LoadingStateCollector loadingStateCollector = (LoadingStateCollector) (Object) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        loadingStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean loading = this.value;
        OverviewBinding overviewBinding = this.fragment.binding;
        // Without a binding, the call throws UninitializedPropertyAccessException instead of
        // skipping the update.
        if (overviewBinding != null) {
            View view = overviewBinding.loadingLayer;
            Intrinsics.checkNotNullExpressionValue(view, "loadingLayer");
            view.setVisibility(loading ? 0 : 8);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
