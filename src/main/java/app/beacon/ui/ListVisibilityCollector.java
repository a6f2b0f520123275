/*
 * Toggles four views from one boolean value. The recycler view, title and item divider follow the
 * value, while the error panel's root takes the opposite state, so this collector never shows the
 * list and the error panel together. The value reaches o the same way as in the other collectors:
 * z and e create a fresh instance that holds it in copy.
 */
package app.beacon.ui;

import android.view.View;

import ui.binding.ResourceListBinding;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$5", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ListVisibilityCollector extends de.h_2 implements ke.p_2 {
    public boolean copy;
    public final ResourceListFragment fragment;

    public ListVisibilityCollector(ResourceListFragment fragment, be.d_2<? super ListVisibilityCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        ListVisibilityCollector copy = new ListVisibilityCollector(this.fragment, (be.d_2) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        be.d_2<?> continuation = (be.d_2) obj;
        return ((ListVisibilityCollector) (Object) e(Boolean.valueOf(booleanValue), continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        if (binding != null) {
            // Each of the four steps reads fragment.binding anew and checks it for null. A null at
            // any step stops the method through le.i_2.l and throw null, and views already changed
            // keep their new state. For example, a null at the title step leaves the recycler view
            // updated while the title, divider and error panel stay as they were.
            View recyclerView = binding.recyclerView;
            le.i_2.e(recyclerView, "recyclerView");
            recyclerView.setVisibility(booleanValue ? 0 : 8);
            ResourceListBinding binding2 = this.fragment.binding;
            if (binding2 != null) {
                View title = binding2.title;
                le.i_2.e(title, "title");
                title.setVisibility(booleanValue ? 0 : 8);
                ResourceListBinding binding3 = this.fragment.binding;
                if (binding3 != null) {
                    View itemDivider = binding3.itemDivider;
                    le.i_2.e(itemDivider, "itemDivider");
                    // The divider follows the same rule as the list: 0 (View.VISIBLE) for true and
                    // 8 (View.GONE) for false.
                    itemDivider.setVisibility(booleanValue ? 0 : 8);
                    ResourceListBinding binding4 = this.fragment.binding;
                    if (binding4 != null) {
                        View root = binding4.errorPanel.getRoot();
                        le.i_2.e(root, "getRoot(...)");
                        // Inverted: true gives 8 (View.GONE) for the error panel, and false gives
                        // 0 (View.VISIBLE).
                        root.setVisibility(booleanValue ^ true ? 0 : 8);
                        return xd.o_2.a;
                    }
                    le.i_2.l("binding");
                    throw null;
                }
                le.i_2.l("binding");
                throw null;
            }
            le.i_2.l("binding");
            throw null;
        }
        le.i_2.l("binding");
        throw null;
    }
}
