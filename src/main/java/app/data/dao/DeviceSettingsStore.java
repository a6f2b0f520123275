package app.data.dao;

import app.viewmodel2.MappingAdapter;
import h1.b_2;
import id.y_2;
import prefs.PreferencesStore;
import wc.n_2;
import yd.s_2;
import yd.w_2;

import java.util.List;

/**
 * Stores device filter settings and their last update time in preferences.
 */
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

    /**
     * Emits 0 until a timestamp has been stored.
     */
    @Override // app.data.dao.PreferenceStore
    public n_2<Long> observeLastUpdateDate() {
        return this.preferences.observeLong(DEVICES_LAST_UPDATE_DATE, 0L);
    }

    @Override // app.data.dao.PreferenceStore
    public void setSelectedTypes(b_2<? extends List<String>> deviceIds) {
        le.i_2.f(deviceIds, "deviceIds");
        List<String> ids = deviceIds.a();
        // A null list clears the stored filter instead of storing an empty set.
        if (ids != null) {
            this.preferences.putStringSet(FILTERED_DEVICES_LANES, s_2.H1(ids));
        } else {
            this.preferences.remove();
        }
    }

    @Override // app.data.dao.PreferenceStore
    public y_2 observeSettings() {
        // The default must be the exact instance SetToOptionalMapper compares by reference, so an
        // absent key maps to no filter.
        n_2 stringSetObservable = this.preferences.observeStringSet(FILTERED_DEVICES_LANES, w_2.t);
        return new y_2<>(stringSetObservable, new MappingAdapter(new SetToOptionalMapper(), 3));
    }

    public static final class Companion {
    }
}
