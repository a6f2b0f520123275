// Coroutine body of the beacon details screen's uncouple confirmation: uncouples the shown beacon.
package app.ui.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs {@link UncoupleJob} for the beacon id in the scope it is launched in, so the job's IO child
 * belongs to that scope. It suspends once, in the job.
 */
public final class AppInformationSettingViewModel extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the CoroutineScope the lambda was launched in, which create sets from its value. It
     * stays null on an instance made only through the constructor.
     */
    public Object scope;
    public final BeaconDetailsViewModel viewModel;
    public final String beaconId;

    public AppInformationSettingViewModel(BeaconDetailsViewModel viewModel, String beaconId, Continuation<? super AppInformationSettingViewModel> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.beaconId = beaconId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AppInformationSettingViewModel coroutine = new AppInformationSettingViewModel(this.viewModel, this.beaconId, (Continuation) completion);
        // Storing the launch scope on the new instance is what lets invokeSuspend hand it to
        // UncoupleJob. The job's IO child therefore belongs to that scope and is cancelled with
        // it.
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The label is set to 1 before execute so that a resume after suspension lands in
                // case 1 rather than building and running a second UncoupleJob.
                this.label = 1;
                // Each run builds a new UncoupleJob from the stored view model and beacon id. If
                // execute suspends, COROUTINE_SUSPENDED is returned to the caller unchanged.
                if (new UncoupleJob(this.viewModel, this.beaconId).execute((CoroutineScope) this.scope, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                // result carries the job's outcome on resume. A failure from the uncoupling is
                // rethrown, so it ends this coroutine.
                ResultKt.throwOnFailure(result);
                break;
            }
            default:
                // This branch is reached only when the label is neither 0 nor 1, which means the
                // block was resumed without being started through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope is passed to create without a cast. A non-scope argument fails only later, at the
        // CoroutineScope cast inside invokeSuspend.
        return ((AppInformationSettingViewModel) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
