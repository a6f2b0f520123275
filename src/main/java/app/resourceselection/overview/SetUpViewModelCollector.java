/*
 * Starts every view model subscription the overview needs, all inside the coroutine scope it
 * receives. Five flows are paired with their collectors: selected beacon to header text, loading
 * to the loading layer, assignment input to messages and finishing, beacon events to content
 * state, and dirty to the save button. Each launchIn starts a separate child job and returns at
 * once, so this body never suspends, and the five collectors then run independently until the
 * scope is cancelled.
 */
package app.resourceselection.overview;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "de.mimetro.active.gui.resource_selection.overview.ResourceSelectionOverviewFragment$setUpViewModel$1", f = "ResourceSelectionOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpViewModelCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The CoroutineScope handed in by invoke. launchIn attaches every collector to it, so
    // cancelling the scope stops them all.
    public Object scope;
    public final SupplyOverviewFragment fragment;

    public SetUpViewModelCollector(SupplyOverviewFragment supplyOverviewFragment, Continuation<? super SetUpViewModelCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = supplyOverviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SetUpViewModelCollector setUpViewModelCollector = new SetUpViewModelCollector(this.fragment, (Continuation) completion);
        setUpViewModelCollector.scope = value;
        return (Continuation<Unit>) (Continuation) setUpViewModelCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SetUpViewModelCollector) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        SupplyOverviewFragment supplyOverviewFragment = this.fragment;
        // The collector built here only serves as a template. Each emitted value goes through its
        // invoke, which creates a fresh copy bound to the continuation that onEach supplies, so
        // the null completion is never used.
        FlowKt.launchIn(FlowKt.onEach(supplyOverviewFragment.getViewModel().selectedBeacon, new SelectedResourcesTitleCollector(supplyOverviewFragment, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(supplyOverviewFragment.getViewModel().loading, new LoadingStateCollector(supplyOverviewFragment, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(supplyOverviewFragment.getViewModel().assignmentInput, new SnackbarEventCollector(supplyOverviewFragment, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(supplyOverviewFragment.getViewModel().beaconEvent, new ContentStateCollector(supplyOverviewFragment, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(supplyOverviewFragment.getViewModel().dirty, new SaveButtonCollector(supplyOverviewFragment, null)), scope);
        return Unit.INSTANCE;
    }
}
