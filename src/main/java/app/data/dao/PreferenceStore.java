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

    /** The selected device ids: the selected types under the name DevicesRepositoryImpl uses. */
    default void saveSelectedIds(Optional<? extends List<String>> selectedIds) {
        setSelectedTypes(selectedIds);
    }

    /** The stream of observeSettings, typed as the selected device ids. */
    @SuppressWarnings("unchecked")
    default Observable<Optional<List<String>>> observeSelectedIds() {
        return (Observable<Optional<List<String>>>) (Observable<?>) observeSettings();
    }

    /** The last update date, read as the devices' last sync time. */
    default Observable<Long> observeLastSync() {
        return observeLastUpdateDate();
    }

    /** Stores a new last update date. */
    default void updateTimestamp(long timestamp) {
        setLastUpdateDate(timestamp);
    }
}
