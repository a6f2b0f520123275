/*
 * Pushes each seed list it receives into seedsCache, so current and later subscribers get it.
 * fetchSeeds runs it for every list before passing that list downstream.
 */
package app.repository;

import java.util.List;

public final class SeedsSink extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconSupplyRepository repository;

    public SeedsSink(BeaconSupplyRepository beaconSupplyRepository) {
        super(1);
        this.repository = beaconSupplyRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        this.repository.seedsCache.onNext(it);
        return kotlin.Unit.INSTANCE;
    }
}
