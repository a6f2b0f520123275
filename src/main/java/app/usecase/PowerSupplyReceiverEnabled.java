package app.usecase;

import app.beacon3.DeviceKind;

@de.e_2(c = "com.example.tracker.domain.usecase.UserUseCaseImpl$powerSupplyReceiverEnabled$2$1", f = "UserUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class PowerSupplyReceiverEnabled extends de.h_2 implements ke.q_2 {
    public DeviceKind state;
    public Boolean enabled;

    public PowerSupplyReceiverEnabled(be.Continuation<? super PowerSupplyReceiverEnabled> continuation) {
        super(3, (be.Continuation) continuation);
    }

    @Override
    public final Object g(Object first, Object second, Object third) {
        DeviceKind deviceKind = (DeviceKind) first;
        Boolean receiverEnabled = (Boolean) second;
        be.Continuation continuation = (be.Continuation) third;
        // Each pair gets a new instance, so emissions never share the state and enabled fields.
        PowerSupplyReceiverEnabled lambda = new PowerSupplyReceiverEnabled(continuation);
        lambda.state = deviceKind;
        lambda.enabled = receiverEnabled;
        return lambda.o(xd.o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        DeviceKind x = this.state;
        Boolean y = this.enabled;
        // Only devices that are not a person can have the receiver enabled
        boolean z = false;
        if (x.type != DeviceKind.Type.PERSON) {
            // The flag is unboxed below, so a null flag throws for non-person devices. For persons
            // it is never read.
            le.Intrinsics.c(y);
            if (y) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
