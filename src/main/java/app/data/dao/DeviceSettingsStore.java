/*
 * Persists the selected device filter ids and a last-update timestamp in preferences, and exposes
 * both as RxJava streams. setSelectedTypes stores the ids as a set, so order and duplicates are
 * lost. observeSettings reads that set back and turns it into an Optional list through
 * SetToOptionalMapper, giving an empty Optional while nothing is stored.
 */
package app.data.dao;

import app.viewmodel2.MappingAdapter;
import com.gojuno.koptional.Optional;
import io.reactivex.internal.operators.observable.ObservableMap;
import prefs.PreferencesStore;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import java.util.List;

public final class DeviceSettingsStore implements PreferenceStore {
    private static final String DEVICES_LAST_UPDATE_DATE = "devicesLastUpdateDate";
    private static final String FILTERED_DEVICES_LANES = "filteredDevicesLanes";
    public static final Companion Companion = new Companion();
    public final PreferencesStore preferences;

    public DeviceSettingsStore(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    @Override // app.data.dao.PreferenceStore
    public void setLastUpdateDate(long timestamp) {
        this.preferences.putLong(DEVICES_LAST_UPDATE_DATE, timestamp);
    }

    @Override // app.data.dao.PreferenceStore
    public Observable<Long> observeLastUpdateDate() {
        // Emits 0 until setLastUpdateDate has stored a value, then each newly written timestamp.
        return this.preferences.observeLong(DEVICES_LAST_UPDATE_DATE, 0L);
    }

    @Override // app.data.dao.PreferenceStore
    public void setSelectedTypes(Optional<? extends List<String>> deviceIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceIds, "deviceIds");
        List<String> ids = deviceIds.toNullable();
        if (ids != null) {
            // Example: the list [a, b, a] is stored as the set {a, b}.
            this.preferences.putStringSet(FILTERED_DEVICES_LANES, CollectionsKt.toSet(ids));
        } else {
            this.preferences.remove();
        }
    }

    @Override // app.data.dao.PreferenceStore
    public ObservableMap observeSettings() {
        // EmptySet.INSTANCE is the default so that SetToOptionalMapper can recognise the
        // nothing-stored case by identity and map it to None.
        Observable stringSetObservable = this.preferences.observeStringSet(FILTERED_DEVICES_LANES, EmptySet.INSTANCE);
        return new ObservableMap<>(stringSetObservable, new MappingAdapter(new SetToOptionalMapper(), 3));
    }

    public static final class Companion {
    }
}
