/*
 * Applies one Result of reloaded supply assignments to MapViewModel. A success value is handed to
 * viewModel.supplyAssignments.e, and a failure's error is passed to si.a_2.a.d. z builds a fresh
 * instance through e that holds the Result, then runs o on it.
 */
package app.map;

import app.beacon3.Result;

@de.e_2(c = "de.mimetro.active.gui.main.map.MapViewModel$reloadSupplyAssignments$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReloadSupplyAssignmentsContinuation extends de.h_2 implements ke.p_2 {

    public Object result;

    public final MapViewModel viewModel;

    public ReloadSupplyAssignmentsContinuation(MapViewModel viewModel, be.d_2<? super ReloadSupplyAssignmentsContinuation> continuation) {
        super(2, (be.d_2) continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object result, be.d_2<?> continuation) {
        ReloadSupplyAssignmentsContinuation reloadsupplyassignmentscontinuation;
        reloadsupplyassignmentscontinuation = new ReloadSupplyAssignmentsContinuation(viewModel, (be.d_2) continuation);
        reloadsupplyassignmentscontinuation.result = result;

        return (be.d_2<xd.o_2>) (be.d_2) reloadsupplyassignmentscontinuation;
    }

    @Override
    public final Object o(Object $result) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U($result);
        Result result = (Result) this.result;
        // A failure leaves supplyAssignments as it was, and any other Result subtype is ignored.
        if (result instanceof Result.Success) {
            viewModel.supplyAssignments.e(((Result.Success) result).value);
        } else if (result instanceof Result.Failure) {
            si.a_2.a.d(((Result.Failure) result).error);
        }
        return xd.o_2.a;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        // The value must be a Result, or the cast throws ClassCastException before anything is
        // applied.
        return ((ReloadSupplyAssignmentsContinuation) (Object) e((Result) value, (be.d_2) continuation)).o(xd.o_2.a);
    }
}
