/*
 * Shows or hides the error panel's root view directly from a boolean value, with true showing it.
 * The value goes z → e → o like in the other collectors, and e stores it in copy on a fresh
 * instance.
 */
package app.beacon.ui;

import android.view.View;

import ui.binding.ResourceListBinding;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$3", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class RootVisibilityCollector extends de.h_2 implements ke.p_2 {
    public boolean copy;
    public final ResourceListFragment fragment;

    public RootVisibilityCollector(ResourceListFragment fragment, be.d_2<? super RootVisibilityCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        RootVisibilityCollector copy = new RootVisibilityCollector(this.fragment, (be.d_2) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        be.d_2<?> continuation = (be.d_2) obj;
        return ((RootVisibilityCollector) (Object) e(Boolean.valueOf(booleanValue), continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        if (binding != null) {
            // ListVisibilityCollector also sets this same view, inverted from its own value, so
            // whichever of the two runs last decides the panel's visibility.
            View root = binding.errorPanel.getRoot();
            le.i_2.e(root, "getRoot(...)");
            // 0 is View.VISIBLE and 8 is View.GONE.
            root.setVisibility(booleanValue ? 0 : 8);
            return xd.o_2.a;
        }
        le.i_2.l("binding");
        throw null;
    }
}
