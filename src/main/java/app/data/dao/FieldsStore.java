/*
 * Contract for storing CoreField lists and their last-update timestamp, and for observing both as
 * RxJava streams.
 */
package app.data.dao;

import core.model.CoreField;
import io.reactivex.internal.operators.observable.ObservableMap;
import java.util.List;
import io.reactivex.Observable;

public interface FieldsStore {
    Observable<Long> getFieldsLastUpdateDate();

    ObservableMap observeFields();

    void saveFields(List<CoreField> list);

    void setFieldsLastUpdateDate(long timestamp);
}
