/*
 * Maps each tick of FieldRepository's hourly interval to the repository's fetchFields(false)
 * stream; the tick value is only null-checked, so timed fetches never force an update.
 */
package app.repository;

public final class FieldsFetchTrigger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FieldRepository repository;

    public FieldsFetchTrigger(FieldRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Long) value, "it");
        return repository.fetchFields(false);
    }
}
