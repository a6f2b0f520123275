/*
 * Three-argument suspend lambda used as the combine transform in UserUseCaseImpl. It takes a
 * device kind and the stored receiver flag and reports whether the power-supply receiver counts as
 * enabled. invoke makes a new instance per call, stores both values and runs invokeSuspend, which
 * never suspends.
 */
package app.usecase;

import app.beacon3.DeviceKind;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.tracker.domain.usecase.UserUseCaseImpl$powerSupplyReceiverEnabled$2$1", f = "UserUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class PowerSupplyReceiverEnabled extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public DeviceKind state;
    public Boolean enabled;

    public PowerSupplyReceiverEnabled(kotlin.coroutines.Continuation<? super PowerSupplyReceiverEnabled> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        DeviceKind deviceKind = (DeviceKind) first;
        Boolean receiverEnabled = (Boolean) second;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) third;
        PowerSupplyReceiverEnabled lambda = new PowerSupplyReceiverEnabled(continuation);
        lambda.state = deviceKind;
        lambda.enabled = receiverEnabled;
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DeviceKind x = this.state;
        Boolean y = this.enabled;
        // Only devices that are not a person can have the receiver enabled
        boolean z = false;
        // For PERSON the flag is never read, so a null there causes no error; for other types a
        // null flag throws. MACHINE with true gives true, and MACHINE with false gives false.
        if (x.type != DeviceKind.Type.PERSON) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(y);
            if (y) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
