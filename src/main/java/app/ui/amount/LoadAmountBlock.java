// Coroutine body of the amount screen's confirm action: hands the entered amount to the selection.
package app.ui.amount;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Started in the fragment's lifecycle scope, so it is cancelled with the fragment. It suspends
 * once, in {@link AmountFragment#confirmAmount}.
 */
public final class LoadAmountBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the run: 0 before confirmAmount is called and 1 afterwards. Any other value
     * reaches the default branch and throws.
     */
    public int label;
    public final AmountFragment fragment;

    public LoadAmountBlock(AmountFragment fragment, Continuation<? super LoadAmountBlock> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh block for the same fragment, so one run's label never leaks into
        // another. The value argument is dropped because the body needs no scope.
        return (Continuation<Unit>) (Continuation) new LoadAmountBlock(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The label is set to 1 before the call so that a resume after suspension
                // continues at case 1 instead of calling confirmAmount a second time.
                this.label = 1;
                // confirmAmount receives this block as its continuation. COROUTINE_SUSPENDED is
                // passed straight up so the caller knows to wait for the resume.
                if (this.fragment.confirmAmount(this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                // On resume, result holds confirmAmount's outcome. A failure is rethrown here, so
                // an exception in confirmAmount ends the coroutine with that exception.
                ResultKt.throwOnFailure(result);
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A run starts as a fresh block from label 0 with Unit as its first result. scope is cast
        // to CoroutineScope, so any other argument throws ClassCastException.
        return ((LoadAmountBlock) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
