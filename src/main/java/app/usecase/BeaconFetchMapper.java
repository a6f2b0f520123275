package app.usecase;

import core.model.CoreField;

/**
 * For a (location, enabled) pair, yields that location with the current beacon list, or no beacon
 * stream when disabled.
 */
public final class BeaconFetchMapper extends le.k_2 implements ke.l {
    public final BeaconUseCaseImpl beaconUseCase;

    public BeaconFetchMapper(BeaconUseCaseImpl useCase) {
        super(1);
        this.beaconUseCase = useCase;
    }

    @Override
    public final Object m(Object value) {
        xd.h_2 pair = (xd.h_2) value;
        le.Intrinsics.f(pair, "<name for destructuring parameter 0>");
        CoreField location = (CoreField) pair.t;
        Boolean enabled = (Boolean) pair.u;
        // The flag is unboxed next, so a null value throws here.
        le.Intrinsics.c(enabled);
        if (enabled) {
            // Take the current beacon list once and pair it with the location
            id.n0_2 firstBeacons = a5.a_2.i(this.beaconUseCase.beaconRepository.observeBeacons())
                    .C(1L);
            // Every list is paired with this one captured location.
            BeaconListMapper mapper = new BeaconListMapper(location);
            l8.c_2 function = new l8.c_2(mapper, 18);

            wc.f_2 observableMap = new id.y_2<>(firstBeacons, function)
                    .D(5);

            return observableMap;
        }
        int bufferSize = wc.f_2.t;
        return gd.i_2.u;
    }
}
