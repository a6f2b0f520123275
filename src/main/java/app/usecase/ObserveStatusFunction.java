/*
 * Builds the device stream. It combines the tracking flag, position list, latest position and
 * device snapshot from the use case's repositories into Devices through LocationStatusCombiner. It
 * then keeps only Devices whose field is non-null.
 */
package app.usecase;

import android.location.Location;

import app.beacon3.Device;
import app.predicates.PredicateAdapter;
import app.repository.ProfileStore;
import core.model.CorePosition;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserveStatusFunction extends Lambda implements Function0 {
    public final TrackingUseCaseImpl useCases;

    public ObserveStatusFunction(TrackingUseCaseImpl useCases) {
        super(0);
        this.useCases = useCases;
    }

    @Override
    public final Object invoke() {
        // One placeholder instance serves as both the startWith seed and the combiner's
        // lastLocation, because the combiner compares by identity. Each invoke makes a new one.
        CorePosition corePosition = new CorePosition(new Location("dummy"));
        TrackingUseCaseImpl useCases = this.useCases;
        io.reactivex.Observable<Boolean> tracking = useCases.locationRepository.observeTracking();
        ProfileStore locationRepository = useCases.locationRepository;
        io.reactivex.Observable<List<CorePosition>> position = locationRepository.observePositions();
        // Starting with the placeholder lets combineLatest emit before any real position arrives.
        io.reactivex.Observable<CorePosition> startWith = locationRepository.observeLastPosition().startWith(corePosition);
        io.reactivex.Observable<Device> position2 = io.reactivex.Observable.combineLatest(tracking, position, startWith, useCases.userRepository.observeDeviceSnapshot(),
                new LocationStatusCombiner<>(corePosition));
        NonNullFieldFilter nonNullFieldFilter = NonNullFieldFilter.INSTANCE;
        return new io.reactivex.internal.operators.observable.ObservableFilter<>(position2, new PredicateAdapter(nonNullFieldFilter, 1));
    }
}
