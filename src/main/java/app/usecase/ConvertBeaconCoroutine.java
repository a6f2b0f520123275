/*
 * Suspend lambda that takes a list of beacons and returns its first element without ever
 * suspending. invoke builds a fresh instance through create, which stores the list in the beacons
 * field, and then runs invokeSuspend on it, so each call works on its own state.
 */
package app.usecase;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.tracker.domain.usecase.BeaconUseCaseImpl$convertBeacon$2", f = "BeaconUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class ConvertBeaconCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object beacons;

    public ConvertBeaconCoroutine(kotlin.coroutines.Continuation<? super ConvertBeaconCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; invoke always passes Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        // An empty list throws NoSuchElementException.
        return kotlin.collections.CollectionsKt.first((List) this.beacons);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        ConvertBeaconCoroutine coroutine = new ConvertBeaconCoroutine((kotlin.coroutines.Continuation) continuation);
        coroutine.beacons = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((ConvertBeaconCoroutine) (Object) create((List) list, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
