/*
 * Shows or hides the list panel's root LinearLayout according to a boolean value. z sends the
 * value through e, which builds a new instance holding the value in copy. o on that instance then
 * reads the fragment's binding and sets the visibility.
 */
package app.beacon.ui;

import android.widget.LinearLayout;

import ui.binding.ResourceListBinding;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$4", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class LayoutVisibilityCollector extends de.h_2 implements ke.p_2 {
    public boolean copy;
    public final ResourceListFragment fragment;

    public LayoutVisibilityCollector(ResourceListFragment fragment, be.d_2<? super LayoutVisibilityCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        LayoutVisibilityCollector copy = new LayoutVisibilityCollector(this.fragment, (be.d_2) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        be.d_2<?> continuation = (be.d_2) obj;
        return ((LayoutVisibilityCollector) (Object) e(Boolean.valueOf(booleanValue), continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        if (binding != null) {
            // The cast requires listPanel.root to be a LinearLayout; any other view type throws
            // ClassCastException.
            LinearLayout root = (LinearLayout) binding.listPanel.root;
            le.i_2.e(root, "getRoot(...)");
            // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE), so a hidden panel takes up
            // no space.
            root.setVisibility(booleanValue ? 0 : 8);
            return xd.o_2.a;
        }
        // This is reached only when the fragment's binding is null; throw null ends the method
        // with a NullPointerException.
        le.i_2.l("binding");
        throw null;
    }
}
