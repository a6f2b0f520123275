/*
 * Reacts to each beacon load result by switching the overview between its content, error and blank
 * states. On success it shows the content, hides the error view, gives the assignment list to the
 * fragment's adapter, and then scans that list twice to decide whether the add and remove controls
 * can be used. On failure it swaps the content for the error view, and on an empty result it hides
 * both. Each step reads the fragment's binding again, so the binding must stay set for as long as
 * this collector receives values.
 */
package app.resourceselection.overview;

import android.view.View;

import app.beacon3.Beacon2;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;

import app.viewmodel2.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import de.mimetro.activecore.domain.model.SupplyAssignment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.OverviewBinding;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "de.mimetro.active.gui.resource_selection.overview.ResourceSelectionOverviewFragment$setUpViewModel$1$4", f = "ResourceSelectionOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class ContentStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    // Fragment whose binding and adapter are updated. Every copy that create builds shares it.
    public final SupplyOverviewFragment fragment;

    public ContentStateCollector(SupplyOverviewFragment supplyOverviewFragment, Continuation<? super ContentStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = supplyOverviewFragment;
    }

    // Each emission gets its own instance that carries the emitted value, so successive runs never
    // share the value field.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ContentStateCollector contentStateCollector = new ContentStateCollector(this.fragment, (Continuation) completion);
        contentStateCollector.value = value;
        return (Continuation<Unit>) (Continuation) contentStateCollector;
    }

    // The incoming value must be a Result. Any other type fails the cast with a ClassCastException
    // before any view is touched.
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ContentStateCollector) (Object) create((Result) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value is a failure. With the Unit passed in from invoke, it
        // returns normally.
        ResultKt.throwOnFailure($result);
        Result state = (Result) this.value;
        boolean isSuccess = state instanceof Result.Success;
        boolean hasLockedFertilizer = false;
        SupplyOverviewFragment supplyOverviewFragment = this.fragment;
        // A Result subtype other than Success, Failure or Empty matches no branch and leaves every
        // view as it was.
        if (isSuccess) {
            OverviewBinding binding = supplyOverviewFragment.binding;
            if (binding == null) {
                // A null binding throws UninitializedPropertyAccessException naming binding, and
                // the throw null after it is never reached. The same guard repeats before each
                // later read of the binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View content = binding.content;
            Intrinsics.checkNotNullExpressionValue(content, "content");
            content.setVisibility(0);
            binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View errorState = binding.errorState;
            Intrinsics.checkNotNullExpressionValue(errorState, "errorState");
            errorState.setVisibility(8);
            Result.Success success = (Result.Success) state;
            success.done = true;
            Beacon2 beacon2 = (Beacon2) success.value;
            binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View header = binding.selectedResourcesHeader;
            Intrinsics.checkNotNullExpressionValue(header, "selectedResourcesHeader");
            // The header shows only when at least one assignment exists. An empty list sets it to
            // GONE rather than INVISIBLE, so it gives up its layout space.
            header.setVisibility(!beacon2.supplyAssignments.isEmpty() ? 0 : 8);
            ResourceAdapter resourceAdapter = supplyOverviewFragment.adapter;
            resourceAdapter.getClass();
            List<SupplyAssignment<?>> assignments = beacon2.supplyAssignments;
            Intrinsics.checkNotNullParameter(assignments, "value");
            // The adapter stores this same list reference, not a copy. notifyDataSetChanged then
            // rebinds every visible row, because no finer change information is passed.
            resourceAdapter.items = assignments;
            resourceAdapter.notifyDataSetChanged();
            // An assigned harvest storage blocks adding further items
            boolean hasHarvestStorage = false;
            if (!assignments.isEmpty()) {
                Iterator<SupplyAssignment<?>> storageIterator = assignments.iterator();
                while (storageIterator.hasNext()) {
                    if (storageIterator.next().getItem() instanceof HarvestStorageInfo) {
                        hasHarvestStorage = true;
                        break;
                    }
                }
            }
            binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Example: for assignments [MiscItem, HarvestStorageInfo], the scan stops at the
            // second entry, so the add control drops to half opacity and is disabled. A list
            // without harvest storage restores full opacity and enables the control.
            binding.addItem.container.setAlpha(hasHarvestStorage ? 0.5f : 1.0f);
            binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.addItem.container.setEnabled(!hasHarvestStorage);
            // The fertilizer with this fixed id blocks the remove action
            Iterator<SupplyAssignment<?>> fertilizerIterator = assignments.iterator();
            while (fertilizerIterator.hasNext()) {
                Object item = fertilizerIterator.next().getItem();
                Fertilizer fertilizer = item instanceof Fertilizer ? (Fertilizer) item : null;
                // Items that are not Fertilizer yield null, which areEqual compares without
                // throwing and which never matches. The loop stops at the first match.
                if (Intrinsics.areEqual(fertilizer != null ? fertilizer.id : null, "ab988c08-58be-5db5-cbb4-42f8b38b20d0")) {
                    hasLockedFertilizer = true;
                    break;
                }
            }
            binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This follows the same dimming rule as the add control: 0.5 alpha and disabled after
            // a match, otherwise full alpha and enabled. Each success therefore resets both
            // controls completely.
            binding.removeItem.container.setAlpha(hasLockedFertilizer ? 0.5f : 1.0f);
            binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.removeItem.container.setEnabled(!hasLockedFertilizer);
        } else if (state instanceof Result.Failure) {
            OverviewBinding binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View content = binding.content;
            Intrinsics.checkNotNullExpressionValue(content, "content");
            content.setVisibility(8);
            binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View errorState = binding.errorState;
            Intrinsics.checkNotNullExpressionValue(errorState, "errorState");
            errorState.setVisibility(0);
        } else if (state instanceof Result.Empty) {
            OverviewBinding binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View content = binding.content;
            Intrinsics.checkNotNullExpressionValue(content, "content");
            content.setVisibility(8);
            binding = supplyOverviewFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View errorState = binding.errorState;
            Intrinsics.checkNotNullExpressionValue(errorState, "errorState");
            errorState.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
