package app.repository;

import java.util.List;

public final class SeedsSink extends le.k_2 implements ke.l {
    public final BeaconSupplyRepository repository;

    public SeedsSink(BeaconSupplyRepository beaconSupplyRepository) {
        super(1);
        this.repository = beaconSupplyRepository;
    }

    /**
     * Pushes the mapped seeds into seedsCache, which getSeeds checks for null or empty.
     */
    @Override
    public final Object m(Object obj) {
        List it = (List) obj;
        this.repository.seedsCache.d(it);
        return xd.Unit.INSTANCE;
    }
}
