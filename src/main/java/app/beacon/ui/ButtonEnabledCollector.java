/*
 * Applies a boolean value to the enabled state of the fragment's confirm button. Each value enters
 * through z, which has e build a fresh instance carrying the value in its copy field and then runs
 * o on that new instance. The receiving instance is therefore left unchanged, and o only reads
 * copy and the fragment's binding.
 */
package app.beacon.ui;

import ui.binding.ResourceListBinding;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$2", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ButtonEnabledCollector extends de.h_2 implements ke.p_2 {
    // Set only on the fresh instance that e creates; o reads it back as the enabled flag.
    public boolean copy;
    public final ResourceListFragment fragment;

    public ButtonEnabledCollector(ResourceListFragment fragment, be.d_2<? super ButtonEnabledCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        ButtonEnabledCollector copy = new ButtonEnabledCollector(this.fragment, (be.d_2) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        be.d_2<?> continuation = (be.d_2) obj;
        return ((ButtonEnabledCollector) (Object) e(Boolean.valueOf(booleanValue), continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        boolean booleanValue = this.copy;
        ResourceListBinding binding = this.fragment.binding;
        // With a null binding the button is never touched: le.i_2.l is called with the field name
        // and then throw null raises a NullPointerException.
        if (binding != null) {
            binding.confirmButton.setEnabled(booleanValue);
            return xd.o_2.a;
        }
        le.i_2.l("binding");
        throw null;
    }
}
