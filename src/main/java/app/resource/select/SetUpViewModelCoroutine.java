package app.resource.select;

import a1.i0_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launches ViewModelStateCollector through x2.c_2.L and returns at once. The body has no
 * suspension point, so no resume state is kept.
 */
@de.e_2(c = "de.mimetro.active.gui.resource_selection.select.SelectResourceFragment$setUpViewModel$1", f = "SelectResourceFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpViewModelCoroutine extends de.h_2 implements ke.p_2 {

    public final SelectResourceFragment fragment;

    public SetUpViewModelCoroutine(SelectResourceFragment fragment, be.d_2<? super SetUpViewModelCoroutine> continuation) {
        super(2, (be.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public be.d_2<xd.o_2> e(Object obj, be.d_2<?> continuation) {
        // Each start builds a fresh instance bound to the same fragment, so one object is never
        // shared between runs.
        return (be.d_2<xd.o_2>) (be.d_2) new SetUpViewModelCoroutine(fragment, (be.d_2) continuation);
    }

    @Override
    public Object o(Object obj) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;

        x2.c_2.U(obj);

        SelectResourceFragment fragment = this.fragment;

        x2.c_2.L(i0_2.A(fragment), null, 0, new ViewModelStateCollector(fragment, null), 3);

        return xd.o_2.a;
    }

    @Override
    public Object z(Object obj, Object obj2) {
        return ((SetUpViewModelCoroutine) (Object) e((CoroutineScope) obj, (be.d_2) obj2))
                .o(xd.o_2.a);
    }
}
