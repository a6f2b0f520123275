package app.resourceselection.overview;

import be.Continuation;

import c3.FlowKt;

import app.coroutine.CoroutineSingletons;

import de.DebugMetadata;
import de.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.z_2;

import ke.Function2;

import x2.ResultKt;

import xd.Unit;

/**
 * Wires each of the fragment's view-model flows to its own collector. It never suspends, so it
 * returns Unit as soon as all five are launched.
 */
@DebugMetadata(c = "de.mimetro.active.gui.resource_selection.overview.ResourceSelectionOverviewFragment$setUpViewModel$1", f = "ResourceSelectionOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpViewModelCollector extends SuspendLambda implements Function2 {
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
        // Each call builds a fresh copy through create, so the scope argument is stored on that
        // copy before invokeSuspend reads it.
        return ((SetUpViewModelCollector) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        SupplyOverviewFragment supplyOverviewFragment = this.fragment;
        // Every flow is launched into the passed scope, so each collection lasts only as long as
        // that scope. The launch order here does not decide which emission reaches the UI first.
        FlowKt.launchIn(new z_2(new SelectedResourcesTitleCollector(supplyOverviewFragment, null), supplyOverviewFragment.getViewModel().selectedBeacon), scope);
        FlowKt.launchIn(new z_2(new LoadingStateCollector(supplyOverviewFragment, null), supplyOverviewFragment.getViewModel().loading), scope);
        FlowKt.launchIn(new z_2(new SnackbarEventCollector(supplyOverviewFragment, null), supplyOverviewFragment.getViewModel().assignmentInput), scope);
        FlowKt.launchIn(new z_2(new ContentStateCollector(supplyOverviewFragment, null), supplyOverviewFragment.getViewModel().beaconEvent), scope);
        FlowKt.launchIn(new z_2(new SaveButtonCollector(supplyOverviewFragment, null), supplyOverviewFragment.getViewModel().dirty), scope);
        return Unit.INSTANCE;
    }
}
