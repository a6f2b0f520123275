package app.repository;

public final class FieldsFetchTrigger extends le.k_2 implements ke.l {
    public final FieldRepository repository;

    public FieldsFetchTrigger(FieldRepository repository) {
        super(1);
        this.repository = repository;
    }

    /**
     * Each tick starts a fetch without forcing an update. The tick value is not used.
     */
    @Override
    public final Object m(Object value) {
        le.i_2.f((Long) value, "it");
        return repository.fetchFields(false);
    }
}
