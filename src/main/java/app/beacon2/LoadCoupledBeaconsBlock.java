// Coroutine body of the coupled beacon list's retry button: asks the list page to load its beacons again.
package app.beacon2;

import de.mimetro.active.gui.main.beacons.beacon_management.coupled.CoupledBeaconsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Started in the view's lifecycle scope after the progress bar is shown; the reload itself is the
 * page's {@link CoupledBeaconsFragment#onRetry}. It never suspends.
 */
public final class LoadCoupledBeaconsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoupledBeaconsFragment fragment;

    public LoadCoupledBeaconsBlock(CoupledBeaconsFragment fragment, Continuation<? super LoadCoupledBeaconsBlock> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadCoupledBeaconsBlock(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.fragment.onRetry();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCoupledBeaconsBlock) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
