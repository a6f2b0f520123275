package app.usecase;

import java.util.List;

@de.e_2(c = "com.example.tracker.domain.usecase.BeaconUseCaseImpl$convertBeacon$2", f = "BeaconUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class ConvertBeaconCoroutine extends de.h_2 implements ke.p_2 {
    public Object beacons;

    public ConvertBeaconCoroutine(be.Continuation<? super ConvertBeaconCoroutine> continuation) {
        super(2, (be.Continuation) continuation);
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        return yd.s_2.h1((List) this.beacons);
    }

    @Override
    public final be.Continuation<xd.o_2> e(Object obj, be.Continuation<?> continuation) {
        ConvertBeaconCoroutine coroutine = new ConvertBeaconCoroutine((be.Continuation) continuation);
        // The list is kept on the new instance, and o reads it from there.
        coroutine.beacons = obj;
        return (be.Continuation<xd.o_2>) (be.Continuation) coroutine;
    }

    @Override
    public final Object z(Object list, Object continuation) {
        // z builds a fresh instance for the list and runs it at once.
        return ((ConvertBeaconCoroutine) (Object) e((List) list, (be.Continuation) continuation)).o(xd.o_2.a);
    }
}
