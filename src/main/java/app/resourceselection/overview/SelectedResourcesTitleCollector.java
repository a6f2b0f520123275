/*
 * Sets the selected-resources header text from the currently selected beacon. The beacon's type is
 * mapped by constant name onto BeaconType, that type's label string is looked up, and the label is
 * inserted as the only format argument of a fixed string resource. A null selection leaves the
 * header text as it was.
 */
package app.resourceselection.overview;

import app.beacon3.Beacon2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import types.BeaconType;

import ui.binding.OverviewBinding;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "de.mimetro.active.gui.resource_selection.overview.ResourceSelectionOverviewFragment$setUpViewModel$1$1", f = "ResourceSelectionOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class SelectedResourcesTitleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // This run's beacon, which may be null.
    public Object value;
    public final SupplyOverviewFragment fragment;

    public SelectedResourcesTitleCollector(SupplyOverviewFragment supplyOverviewFragment, Continuation<? super SelectedResourcesTitleCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = supplyOverviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SelectedResourcesTitleCollector selectedResourcesTitleCollector = new SelectedResourcesTitleCollector(this.fragment, (Continuation) completion);
        selectedResourcesTitleCollector.value = value;
        return (Continuation<Unit>) (Continuation) selectedResourcesTitleCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast lets null through, and invokeSuspend treats null as nothing selected.
        return ((SelectedResourcesTitleCollector) (Object) create((Beacon2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Beacon2 beacon2 = (Beacon2) this.value;
        if (beacon2 != null) {
            SupplyOverviewFragment supplyOverviewFragment = this.fragment;
            OverviewBinding overviewBinding = supplyOverviewFragment.binding;
            if (overviewBinding != null) {
                // Enum.valueOf throws IllegalArgumentException when beacon2.type has a constant
                // name that BeaconType lacks, so the two enums must keep matching names. For
                // example, a type named X resolves to BeaconType.X, and its labelRes string fills
                // the placeholder of the outer resource.
                overviewBinding.selectedResourcesHeader.setText(supplyOverviewFragment.getString(2131887396, new Object[]{supplyOverviewFragment.getString(BeaconType.valueOf(beacon2.type.name()).labelRes)}));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
