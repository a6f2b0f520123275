/*
 * Reflects a boolean value in the progress panel. The SwitchMaterial in firstView is checked to
 * match the value, and the TextView in panel gets one of two string resources. The value comes in
 * through z, which has e build a new instance holding it in copy, and o applies it.
 */
package app.beacon.ui;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import ui.binding.ResourceListBinding;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$1", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class SelectionStateCollector extends de.h_2 implements ke.p_2 {
    public boolean copy;
    public final ResourceListFragment fragment;

    public SelectionStateCollector(ResourceListFragment object, be.d_2<? super SelectionStateCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = object;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        SelectionStateCollector copy = new SelectionStateCollector(this.fragment, (be.d_2) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        be.d_2<?> continuation = (be.d_2) obj;
        return ((SelectionStateCollector) (Object) e(Boolean.valueOf(booleanValue), continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        boolean booleanValue = this.copy;
        ResourceListFragment fragment = this.fragment;
        ResourceListBinding binding = fragment.binding;
        if (binding != null) {
            // getContext returns null when the fragment is not attached; the text is then set to
            // null while the switch is still updated. Otherwise true selects 2131886402 and false
            // selects 2131886403.
            Context context = fragment.getContext();
            ((TextView) binding.progressPanel.panel).setText(context != null ? context.getString(booleanValue ? 2131886402 : 2131886403) : null);
            ((SwitchMaterial) binding.progressPanel.firstView).setChecked(booleanValue);
            return xd.o_2.a;
        }
        le.i_2.l("binding");
        throw null;
    }
}
