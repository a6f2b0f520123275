/*
 * Opens the fragment's confirm dialog when a true value arrives, and then pushes Boolean.TRUE into
 * the view model's isMenuVisible. The value travels z → e → o like in the other collectors: e
 * stores it in copy on a new instance and o acts on it.
 */
package app.beacon.ui;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$9", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class DialogCollector extends de.h_2 implements ke.p_2 {
    public boolean copy;
    public final ResourceListFragment fragment;

    public DialogCollector(ResourceListFragment object, be.d_2<? super DialogCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = object;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        DialogCollector copy = new DialogCollector(this.fragment, (be.d_2) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        // A false value does nothing, so this collector can open the dialog but never closes it.
        if (this.copy) {
            int i = ResourceListFragment.DEFAULT_POSITION;
            ResourceListFragment fragment = this.fragment;
            xd.k_2 lazy = fragment.confirmDialog;
            // The isShowing check makes repeated true values harmless: a second true while the
            // dialog is open neither shows it again nor writes isMenuVisible again. The dialog is
            // fetched through lazy.getValue() for both the check and the show.
            if (!((androidx.appcompat.app.b_2) lazy.getValue()).isShowing()) {
                ((androidx.appcompat.app.b_2) lazy.getValue()).show();
                fragment.getViewModel().isMenuVisible.e(Boolean.TRUE);
            }
        }
        return xd.o_2.a;
    }

    @Override
    public final Object z(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        be.d_2<?> continuation = (be.d_2) obj;
        return ((DialogCollector) (Object) e(Boolean.valueOf(booleanValue), continuation)).o(xd.o_2.a);
    }
}
