/*
 * Turns one combined value of a position and an on/off flag into a stream for switchMap in
 * BeaconUseCaseImpl. When the flag is on, it reads the beacon repository's current list once and
 * emits that list paired with the position. Otherwise it returns a stream that completes at once.
 * The resulting pair travels on to BeaconSaveMapper for publishing.
 */
package app.usecase;

import core.model.CorePosition;

public final class BeaconFetchMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconUseCaseImpl beaconUseCase;

    public BeaconFetchMapper(BeaconUseCaseImpl useCase) {
        super(1);
        this.beaconUseCase = useCase;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Pair pair = (kotlin.Pair) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        CorePosition location = (CorePosition) pair.getFirst();
        Boolean enabled = (Boolean) pair.getSecond();
        // A null flag throws here rather than at the unboxing in the test below.
        kotlin.jvm.internal.Intrinsics.checkNotNull(enabled);
        if (enabled) {
            // Take the current beacon list once and pair it with the location
            io.reactivex.Observable firstBeacons = this.beaconUseCase.beaconRepository.observeBeacons()
                    .take(1L);
            BeaconListMapper mapper = new BeaconListMapper(location);
            l8.c_2 function = new l8.c_2(mapper, 18);

            // LATEST backpressure keeps only the newest pair if downstream lags, though take(1)
            // already limits this to at most one pair.
            io.reactivex.Flowable observableMap = new io.reactivex.internal.operators.observable.ObservableMap<>(firstBeacons, function)
                    .toFlowable(io.reactivex.BackpressureStrategy.LATEST);

            return observableMap;
        }
        int bufferSize = io.reactivex.Flowable.bufferSize();
        return io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE;
    }
}
