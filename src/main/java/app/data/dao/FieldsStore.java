package app.data.dao;

import core.model.CoreField;
import id.y_2;
import java.util.List;
import wc.n_2;

/**
 * Field list and its last update time, read and written separately.
 */
public interface FieldsStore {
    n_2<Long> getFieldsLastUpdateDate();

    y_2 observeFields();

    void saveFields(List<CoreField> list);

    void setFieldsLastUpdateDate(long timestamp);
}
