package app.map;

import app.beacon3.Result;

/**
 * Coroutine body that applies one Result of a supply-assignment reload to the view model.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.map.MapViewModel$reloadSupplyAssignments$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReloadSupplyAssignmentsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object result;

    public final MapViewModel viewModel;

    public ReloadSupplyAssignmentsContinuation(MapViewModel viewModel, kotlin.coroutines.Continuation<? super ReloadSupplyAssignmentsContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);

        this.viewModel = viewModel;
    }

    // Each call builds a fresh continuation holding its own result, so values from separate calls
    // never share the result field.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object result, kotlin.coroutines.Continuation<?> continuation) {
        ReloadSupplyAssignmentsContinuation reloadsupplyassignmentscontinuation;
        reloadsupplyassignmentscontinuation = new ReloadSupplyAssignmentsContinuation(viewModel, (kotlin.coroutines.Continuation) continuation);
        reloadsupplyassignmentscontinuation.result = result;

        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) reloadsupplyassignmentscontinuation;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        Result result = (Result) this.result;
        // Success publishes the value, Failure only hands on the error, and any other Result
        // changes nothing.
        if (result instanceof Result.Success) {
            viewModel.supplyAssignments.setValue(((Result.Success) result).value);
        } else if (result instanceof Result.Failure) {
            timber.log.Timber.Forest.e(((Result.Failure) result).error);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ReloadSupplyAssignmentsContinuation) (Object) create((Result) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
