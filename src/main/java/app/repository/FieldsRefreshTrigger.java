package app.repository;

public final class FieldsRefreshTrigger extends le.k_2 implements ke.l {
    public final BeaconRepositoryImpl owner;

    public FieldsRefreshTrigger(BeaconRepositoryImpl owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * No data from the Long tick is used here. Each tick returns the owner's events again.
     */
    @Override
    public final Object m(Object value) {
        le.i_2.f((Long) value, "it");
        return a5.a_2.i(c3.s_2.r(owner.getEvents(), kotlinx.coroutines.l0_2.a));
    }
}
