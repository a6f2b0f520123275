/*
 * Maps each Long tick to a new Observable over the owner's getEvents() flow, which is collected on
 * the Default dispatcher; the tick itself is only null-checked.
 */
package app.repository;

public final class FieldsRefreshTrigger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconRepositoryImpl owner;

    public FieldsRefreshTrigger(BeaconRepositoryImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Long) value, "it");
        // Each tick gets its own conversion, so every returned Observable collects the flow anew
        // when subscribed.
        return kotlinx.coroutines.rx2.RxConvertKt.asObservable(kotlinx.coroutines.flow.FlowKt.flowOn(owner.getEvents(), kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }
}
