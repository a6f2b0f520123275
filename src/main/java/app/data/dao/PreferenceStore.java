package app.data.dao;

import java.util.List;

import com.gojuno.koptional.Optional;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Observable;

/**
 * Settings access: last update date, settings stream and selected types.
 */
public interface PreferenceStore {
    Observable<Long> observeLastUpdateDate();

    ObservableMap observeSettings();

    void setLastUpdateDate(long lastUpdateDate);

    void setSelectedTypes(Optional<? extends List<String>> selectedTypes);
}
