package app.repository;

import java.util.List;

public final class FieldsStoreSaver extends le.k_2 implements ke.l {
    public final BeaconSupplyRepository owner;

    public FieldsStoreSaver(BeaconSupplyRepository owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Writes the emitted list unchanged to the owner's zenleBexCache.
     */
    @Override
    public final Object m(Object value) {
        List list = (List) value;
        owner.zenleBexCache.save(list);
        return xd.o_2.a;
    }
}
