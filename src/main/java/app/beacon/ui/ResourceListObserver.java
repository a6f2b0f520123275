/*
 * Wires nine collectors to view-model state inside one coroutine scope. z passes the scope through
 * e, which stores it in copy on a new instance. o then pairs each collector with one view-model
 * flow, wraps the pair in kotlinx.coroutines.flow.z_2, and hands it with that scope to c3.s_2.D.
 * Each collector is built with the same fragment and a null completion, so all of them read the
 * same fragment's binding and view model.
 */
package app.beacon.ui;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ResourceListObserver extends de.h_2 implements ke.p_2 {
    // Holds the kotlinx.coroutines.a0_2 scope passed to e; o casts it back and shares it with
    // every pairing.
    public Object copy;
    public final ResourceListFragment fragment;

    public ResourceListObserver(ResourceListFragment fragment, be.d_2<? super ResourceListObserver> completion) {
        super(2, (be.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        ResourceListObserver copy = new ResourceListObserver(this.fragment, (be.d_2) completion);
        copy.copy = value;
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        be.d_2<?> continuation = (be.d_2) obj;
        return ((ResourceListObserver) (Object) e((kotlinx.coroutines.a0_2) value, continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        kotlinx.coroutines.a0_2 coroutineScope = (kotlinx.coroutines.a0_2) this.copy;
        int i = ResourceListFragment.DEFAULT_POSITION;
        ResourceListFragment fragment = this.fragment;
        // trackingEnabledFlow feeds the switch and its label, isSheetVisibleFlow feeds the confirm
        // button, and isLoadingBeaconsFlow feeds the error panel root.
        kotlinx.coroutines.flow.z_2 collectingFlow = new kotlinx.coroutines.flow.z_2(new SelectionStateCollector(fragment, null), fragment.getViewModel().trackingEnabledFlow);
        c3.s_2.D(collectingFlow, coroutineScope);
        kotlinx.coroutines.flow.z_2 collectingFlow2 = new kotlinx.coroutines.flow.z_2(new ButtonEnabledCollector(fragment, null), fragment.getViewModel().isSheetVisibleFlow);
        c3.s_2.D(collectingFlow2, coroutineScope);
        kotlinx.coroutines.flow.z_2 collectingFlow3 = new kotlinx.coroutines.flow.z_2(new RootVisibilityCollector(fragment, null), fragment.getViewModel().isLoadingBeaconsFlow);
        c3.s_2.D(collectingFlow3, coroutineScope);
        kotlinx.coroutines.flow.z_2 collectingFlow4 = new kotlinx.coroutines.flow.z_2(new LayoutVisibilityCollector(fragment, null), fragment.getViewModel().isRefreshingFlow);
        c3.s_2.D(collectingFlow4, coroutineScope);
        // isEmptyStateFlow toggles the list views and, inversely, the same error panel root that
        // isLoadingBeaconsFlow drives above.
        kotlinx.coroutines.flow.z_2 collectingFlow5 = new kotlinx.coroutines.flow.z_2(new ListVisibilityCollector(fragment, null), fragment.getViewModel().isEmptyStateFlow);
        c3.s_2.D(collectingFlow5, coroutineScope);
        kotlinx.coroutines.flow.z_2 collectingFlow6 = new kotlinx.coroutines.flow.z_2(new ContentVisibilityCollector(fragment, null), fragment.getViewModel().isBannerVisibleFlow);
        c3.s_2.D(collectingFlow6, coroutineScope);
        // isDialogVisibleFlow drives the error title and text; the confirm dialog itself is opened
        // by DialogCollector from isMenuVisibleFlow below.
        kotlinx.coroutines.flow.z_2 collectingFlow7 = new kotlinx.coroutines.flow.z_2(new ErrorTextCollector(fragment, null), fragment.getViewModel().isDialogVisibleFlow);
        c3.s_2.D(collectingFlow7, coroutineScope);
        // displayItems is read through getValue and cast to kotlinx.coroutines.flow.e_2.
        // LoadStateCollector casts each item to Result, so any other element type fails in that
        // collector.
        kotlinx.coroutines.flow.z_2 collectingFlow8 = new kotlinx.coroutines.flow.z_2(new LoadStateCollector(fragment, null), (kotlinx.coroutines.flow.e_2) fragment.getViewModel().displayItems.getValue());
        c3.s_2.D(collectingFlow8, coroutineScope);
        kotlinx.coroutines.flow.z_2 collectingFlow9 = new kotlinx.coroutines.flow.z_2(new DialogCollector(fragment, null), fragment.getViewModel().isMenuVisibleFlow);
        c3.s_2.D(collectingFlow9, coroutineScope);
        return xd.o_2.a;
    }
}
