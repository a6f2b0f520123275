package app.repository;

import java.util.List;

public final class FertilizersSink extends le.k_2 implements ke.l {
    public final BeaconSupplyRepository repository;

    public FertilizersSink(BeaconSupplyRepository beaconSupplyRepository) {
        super(1);
        this.repository = beaconSupplyRepository;
    }

    /**
     * Pushes the mapped fertilizers into fertilizersCache, which getFertilizers checks for null or
     * empty.
     */
    @Override
    public final Object m(Object obj) {
        List it = (List) obj;
        this.repository.fertilizersCache.d(it);
        return xd.Unit.INSTANCE;
    }
}
