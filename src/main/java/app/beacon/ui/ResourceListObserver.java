package app.beacon.ui;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ResourceListObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object copy;
    public final ResourceListFragment fragment;

    public ResourceListObserver(ResourceListFragment fragment, kotlin.coroutines.Continuation<? super ResourceListObserver> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ResourceListObserver copy = new ResourceListObserver(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((ResourceListObserver) (Object) create((kotlinx.coroutines.CoroutineScope) value, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // e sets this before o runs; every collector below is attached to this scope.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.copy;
        int i = ResourceListFragment.DEFAULT_POSITION;
        ResourceListFragment fragment = this.fragment;
        // The pairings below fix which collector reacts to which source. A collector's name does
        // not always match its source's name, so check the pairing, not the name, before moving a
        // view update.
        kotlinx.coroutines.flow.Flow collectingFlow = kotlinx.coroutines.flow.FlowKt.onEach(fragment.getViewModel().trackingEnabledFlow, new SelectionStateCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow, coroutineScope);
        kotlinx.coroutines.flow.Flow collectingFlow2 = kotlinx.coroutines.flow.FlowKt.onEach(fragment.getViewModel().isSheetVisibleFlow, new ButtonEnabledCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow2, coroutineScope);
        kotlinx.coroutines.flow.Flow collectingFlow3 = kotlinx.coroutines.flow.FlowKt.onEach(fragment.getViewModel().isLoadingBeaconsFlow, new RootVisibilityCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow3, coroutineScope);
        kotlinx.coroutines.flow.Flow collectingFlow4 = kotlinx.coroutines.flow.FlowKt.onEach(fragment.getViewModel().isRefreshingFlow, new LayoutVisibilityCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow4, coroutineScope);
        kotlinx.coroutines.flow.Flow collectingFlow5 = kotlinx.coroutines.flow.FlowKt.onEach(fragment.getViewModel().isEmptyStateFlow, new ListVisibilityCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow5, coroutineScope);
        kotlinx.coroutines.flow.Flow collectingFlow6 = kotlinx.coroutines.flow.FlowKt.onEach(fragment.getViewModel().isBannerVisibleFlow, new ContentVisibilityCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow6, coroutineScope);
        kotlinx.coroutines.flow.Flow collectingFlow7 = kotlinx.coroutines.flow.FlowKt.onEach(fragment.getViewModel().isDialogVisibleFlow, new ErrorTextCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow7, coroutineScope);
        // Unlike the other sources, this one is taken from displayItems.getValue() when the wiring
        // runs. A later replacement of that value is not picked up.
        kotlinx.coroutines.flow.Flow collectingFlow8 = kotlinx.coroutines.flow.FlowKt.onEach((kotlinx.coroutines.flow.Flow) fragment.getViewModel().displayItems.getValue(), new LoadStateCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow8, coroutineScope);
        kotlinx.coroutines.flow.Flow collectingFlow9 = kotlinx.coroutines.flow.FlowKt.onEach(fragment.getViewModel().isMenuVisibleFlow, new DialogCollector(fragment, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(collectingFlow9, coroutineScope);
        return kotlin.Unit.INSTANCE;
    }
}
