package app.data.dao;

import java.util.List;

import holders.ValueHolder;
import observable.MappedObservable;
import rx.Observable;

/**
 * Settings access: last update date, settings stream and selected types.
 */
public interface PreferenceStore {
    Observable<Long> observeLastUpdateDate();

    MappedObservable observeSettings();

    void setLastUpdateDate(long lastUpdateDate);

    void setSelectedTypes(ValueHolder<? extends List<String>> selectedTypes);
}
