/*
 * Shows or hides the ConstraintLayout kept in the progress panel's firstTag slot according to a
 * boolean value. As in the sibling collectors, z passes the value through e, which creates a new
 * instance holding it in copy. o on that instance then reads copy and the fragment's binding to
 * update the view.
 */
package app.beacon.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import ui.binding.ResourceListBinding;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$6", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ContentVisibilityCollector extends de.h_2 implements ke.p_2 {
    public boolean copy;
    public final ResourceListFragment fragment;

    public ContentVisibilityCollector(ResourceListFragment fragment, be.d_2<? super ContentVisibilityCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        ContentVisibilityCollector copy = new ContentVisibilityCollector(this.fragment, (be.d_2) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        be.d_2<?> continuation = (be.d_2) obj;
        return ((ContentVisibilityCollector) (Object) e(Boolean.valueOf(booleanValue), continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        if (binding != null) {
            // The cast requires firstTag to hold a ConstraintLayout; any other type throws
            // ClassCastException before le.i_2.e is reached.
            ConstraintLayout content = (ConstraintLayout) binding.progressPanel.firstTag;
            le.i_2.e(content, "content");
            // 0 is View.VISIBLE and 8 is View.GONE, so true shows the layout and false removes it
            // from layout passes instead of only hiding it.
            content.setVisibility(booleanValue ? 0 : 8);
            return xd.o_2.a;
        }
        // This is reached only when the fragment's binding is null; throw null ends the method
        // with a NullPointerException.
        le.i_2.l("binding");
        throw null;
    }
}
