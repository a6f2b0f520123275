/*
 * Enables or disables the fragment's save button from each boolean on the view model's dirty flow,
 * so saving is possible only while that flow last emitted true. Each emission runs on a fresh
 * instance built by create, and the binding must be set while this collects.
 */
package app.resourceselection.overview;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.OverviewBinding;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "de.mimetro.active.gui.resource_selection.overview.ResourceSelectionOverviewFragment$setUpViewModel$1$5", f = "ResourceSelectionOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveButtonCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Flag for this run, set only by create. A bare constructor leaves it false.
    public boolean value;
    public final SupplyOverviewFragment fragment;

    public SaveButtonCollector(SupplyOverviewFragment supplyOverviewFragment, Continuation<? super SaveButtonCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = supplyOverviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SaveButtonCollector saveButtonCollector = new SaveButtonCollector(this.fragment, (Continuation) completion);
        // Unboxing here throws for a null or non-Boolean emission.
        saveButtonCollector.value = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) saveButtonCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Continuation continuation = (Continuation) completion;
        SaveButtonCollector saveButtonCollector = (SaveButtonCollector) (Object) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend returns without suspending, so returning Unit directly matches its result.
        saveButtonCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean enabled = this.value;
        OverviewBinding overviewBinding = this.fragment.binding;
        if (overviewBinding != null) {
            // Only the enabled flag changes; the button's visibility and alpha stay as they are.
            overviewBinding.saveButton.setEnabled(enabled);
            return Unit.INSTANCE;
        }
        // A missing binding throws UninitializedPropertyAccessException rather than dropping the
        // emission.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
