/*
 * Handles one Result carrying a list of beacons for MainMapFragment. A successful list is passed
 * to updateBeaconList. A failure hides or shows the beacon tracking warning text, depending on the
 * count that the list adapter's b() returns. z makes a fresh instance through e that stores the
 * Result in result, then runs o on it, so each value is handled by its own instance.
 */
package app.map;

import android.view.View;

import app.beacon3.Result;

import java.util.List;

import databinding.FragmentBeaconMapBinding;
import ui.binding.ListScreenBinding;

@de.e_2(c = "de.mimetro.active.gui.main.map.MainMapFragment$observeBeacons$1", f = "MainMapFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveBeaconsContinuation extends de.h_2 implements ke.p_2 {

    public Object result;

    public final MainMapFragment fragment;

    public ObserveBeaconsContinuation(MainMapFragment fragment, be.d_2<? super ObserveBeaconsContinuation> continuation) {
        super(2, (be.d_2) continuation);

        this.fragment = fragment;
    }

    @Override
    public final Object o(Object that) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(that);
        Result result = (Result) this.result;
        MainMapFragment this_run = fragment;
        // Only Success and Failure are handled; any other Result does nothing.
        if (result instanceof Result.Success) {
            List beacons = (List) ((Result.Success) result).value;
            MainMapFragment.Companion companion = MainMapFragment.Companion;
            this_run.updateBeaconList(beacons);
        } else if (result instanceof Result.Failure) {
            si.a_2.a.d(((Result.Failure) result).error);
            // With no adapter yet, size stays null, and the warning is shown.
            androidx.recyclerview.widget.s_2 adapter = this_run.beaconListAdapter;
            Integer size = null;
            if (adapter != null) {
                int b = adapter.b();
                size = new Integer(b);
            }
            FragmentBeaconMapBinding binding = this_run.binding;
            // binding must be set before a failure arrives. When it is null, le.i_2.l is called
            // and null is thrown, which surfaces as a NullPointerException.
            if (binding == null) {
                le.i_2.l("binding");
                throw null;
            }
            View view = ((ListScreenBinding) binding.beaconTrackingWarning).titleText;
            le.i_2.e(view, "beaconTrackingWarning");
            // 8 is View.GONE and 0 is View.VISIBLE. A count of 3 hides the text, while a count of
            // 0 or a missing adapter shows it.
            view.setVisibility((size != null && size > 0) ? 8 : 0);
        }
        return xd.o_2.a;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        return ((ObserveBeaconsContinuation) (Object) e((Result) value, (be.d_2) continuation)).o(xd.o_2.a);
    }

    @Override
    public final be.d_2<xd.o_2> e(Object result, be.d_2<?> continuation) {
        ObserveBeaconsContinuation observebeaconscontinuation;
        observebeaconscontinuation = new ObserveBeaconsContinuation(fragment, (be.d_2) continuation);
        observebeaconscontinuation.result = result;

        return (be.d_2<xd.o_2>) (be.d_2) observebeaconscontinuation;
    }

}
