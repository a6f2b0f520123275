package app.repository;

import java.util.List;

public final class FieldCacheSaver extends le.k_2 implements ke.l {
    public final FieldRepository repository;

    public FieldCacheSaver(FieldRepository repository) {
        super(1);
        this.repository = repository;
    }

    /**
     * The last-update time is written before the fields are saved. The date moves even when the
     * list is empty.
     */
    @Override
    public final Object m(Object value) {
        List fields = (List) value;
        FieldRepository repository = this.repository;
        repository.fieldDao.setFieldsLastUpdateDate(repository.timestampProvider.getTimeMillis());
        le.i_2.c(fields);
        repository.fieldDao.saveFields(fields);
        return xd.o_2.a;
    }
}
