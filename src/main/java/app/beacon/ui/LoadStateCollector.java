/*
 * Applies a loading Result to the list screen. On Result.Success the progress bar is set to
 * View.GONE and the success value, cast to a List, is handed to the adapter's submitList. On
 * Result.Failure only the progress bar is hidden. Unlike the boolean collectors, copy holds the
 * raw object: z casts it to Result before e stores it on a new instance for o.
 */
package app.beacon.ui;

import android.view.View;

import app.beacon3.Result;
import ui.binding.ResourceListBinding;

import java.util.List;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$8", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadStateCollector extends de.h_2 implements ke.p_2 {
    // Holds the object that was passed to e; o casts it back to Result.
    public Object copy;
    public final ResourceListFragment fragment;

    public LoadStateCollector(ResourceListFragment fragment, be.d_2<? super LoadStateCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        LoadStateCollector copy = new LoadStateCollector(this.fragment, (be.d_2) completion);
        copy.copy = value;
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        be.d_2<?> continuation = (be.d_2) obj;
        return ((LoadStateCollector) (Object) e((Result) value, continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        Result result2 = (Result) this.copy;
        // A Result that is neither Success nor Failure, and a null copy, falls through both
        // instanceof checks and changes nothing.
        boolean z = result2 instanceof Result.Success;
        ResourceListFragment fragment = this.fragment;
        if (z) {
            ResourceListBinding binding = fragment.binding;
            if (binding != null) {
                View progressBar = binding.progressBar;
                le.i_2.e(progressBar, "progressBar");
                progressBar.setVisibility(8);
                // The cast of the success value to List is unchecked, so the element types are not
                // verified before submitList receives them.
                BeaconListAdapter2 beaconListAdapter2 = (BeaconListAdapter2) fragment.adapter.getValue();
                beaconListAdapter2.submitList((List) ((Result.Success) result2).value);
            } else {
                le.i_2.l("binding");
                throw null;
            }
        } else if (result2 instanceof Result.Failure) {
            ResourceListBinding binding2 = fragment.binding;
            if (binding2 != null) {
                View progressBar2 = binding2.progressBar;
                le.i_2.e(progressBar2, "progressBar");
                progressBar2.setVisibility(8);
            } else {
                le.i_2.l("binding");
                throw null;
            }
        }
        return xd.o_2.a;
    }
}
