package app.resource.select;

import c3.s_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.z_2;

/**
 * Pairs the view model's items with ResultStateRenderer and hands them to s_2.D together with the
 * scope this coroutine received.
 */
@de.e_2(c = "de.mimetro.active.gui.resource_selection.select.SelectResourceFragment$setUpViewModel$1$1", f = "SelectResourceFragment.kt", l = {}, m = "invokeSuspend")
public final class ViewModelStateCollector extends de.h_2 implements ke.p_2 {

    public Object scope;
    public final SelectResourceFragment fragment;

    public ViewModelStateCollector(SelectResourceFragment fragment, be.d_2<? super ViewModelStateCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public be.d_2<xd.o_2> e(Object obj, be.d_2<?> continuation) {
        ViewModelStateCollector collector = new ViewModelStateCollector(fragment, (be.d_2) continuation);
        // The received scope is stored here because o needs it to attach the collection; o has no
        // other way to reach it.
        collector.scope = obj;
        return (be.d_2<xd.o_2>) (be.d_2) collector;
    }

    @Override
    public Object o(Object obj) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;

        x2.c_2.U(obj);

        CoroutineScope scope = (CoroutineScope) this.scope;

        SelectResourceFragment.Companion companion = SelectResourceFragment.Companion;

        c0_2 items = ((SelectResourceViewModel) fragment.viewModelLazy.getValue()).items;

        ResultStateRenderer renderer =
                new ResultStateRenderer(fragment, null);

        // The body returns right after handing these over and does not wait for items to emit.
        s_2.D(new z_2(
                renderer,
                items
        ), scope);

        return xd.o_2.a;
    }

    @Override
    public Object z(Object obj, Object obj2) {
        return ((ViewModelStateCollector) (Object) e((CoroutineScope) obj, (be.d_2) obj2)).o(xd.o_2.a);
    }
}
