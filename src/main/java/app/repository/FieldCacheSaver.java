/*
 * For each list the fields stream emits, records the current time as the last fields update in
 * FieldRepository's store, then saves the list there.
 */
package app.repository;

import java.util.List;

public final class FieldCacheSaver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FieldRepository repository;

    public FieldCacheSaver(FieldRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        List fields = (List) value;
        FieldRepository repository = this.repository;
        repository.fieldDao.setFieldsLastUpdateDate(repository.timestampProvider.getTimeMillis());
        // The timestamp has already been written when this check throws on a null list.
        kotlin.jvm.internal.Intrinsics.checkNotNull(fields);
        repository.fieldDao.saveFields(fields);
        return kotlin.Unit.INSTANCE;
    }
}
