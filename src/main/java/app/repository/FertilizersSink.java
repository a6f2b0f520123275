/*
 * Writes each fertilizer list it receives into the repository's fertilizersCache, which replays it
 * to current and later subscribers. fetchFertilizers runs it for every list before the list goes
 * downstream.
 */
package app.repository;

import java.util.List;

public final class FertilizersSink extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconSupplyRepository repository;

    public FertilizersSink(BeaconSupplyRepository beaconSupplyRepository) {
        super(1);
        this.repository = beaconSupplyRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        this.repository.fertilizersCache.onNext(it);
        return kotlin.Unit.INSTANCE;
    }
}
