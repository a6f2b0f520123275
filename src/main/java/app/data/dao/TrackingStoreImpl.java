package app.data.dao;

import app.beacon3.LocationMode;
import app.db.entity.DbPosition;
import app.main.viewmodel.MappingFunction;
import app.startup.DispatchingMapper;
import app.storage.PositionDao;
import com.google.android.gms.internal.measurement.x7_2;
import core.model.CorePosition;
import id.y_2;
import prefs.PreferencesStore;
import wc.n_2;

import java.util.List;

public final class TrackingStoreImpl implements TrackingStore {
    public final PositionDao locationInterface;
    public final PreferencesStore preferences;
    /**
     * Each key below uses the same default in its observer and its getter; change both together or
     * they disagree before the first write.
     */
    public final xd.k_2 trackingEnabledState = c3.r_2.E(new ke.a_2() {
        @Override // ke.a_2
        public final Object invoke() {
            return TrackingStoreImpl.this.preferences.observeBoolean("trackingEnabled", false);
        }
    });
    public final xd.k_2 locationsState = c3.r_2.E(new ke.a_2() {
        @Override // ke.a_2
        public final Object invoke() {
            return new y_2<>(TrackingStoreImpl.this.locationInterface.getAllPositions(), new MappingFunction(LocationDbToDomainMapper.INSTANCE, 3));
        }
    });
    public final xd.k_2 firstTimeTrackingState = c3.r_2.E(new ke.a_2() {
        @Override // ke.a_2
        public final Object invoke() {
            return TrackingStoreImpl.this.preferences.observeBoolean("firstTimeTracking", true);
        }
    });

    public TrackingStoreImpl(PositionDao roomLocationInterface, PreferencesStore activeSharedPreferences) {
        le.i_2.f(roomLocationInterface, "roomLocationInterface");
        le.i_2.f(activeSharedPreferences, "activeSharedPreferences");
        this.locationInterface = roomLocationInterface;
        this.preferences = activeSharedPreferences;
    }

    @Override // app.data.dao.TrackingStore
    public boolean isFirstTimeTracking() {
        return this.preferences.getBoolean("firstTimeTracking", true);
    }

    @Override // app.data.dao.TrackingStore
    public boolean isNearLocation(long time) {
        return this.locationInterface.deleteOlderThan(time) >= 0;
    }

    @Override // app.data.dao.TrackingStore
    public y_2 observeLocationProvider() {
        // Stored as a provider name string; an absent key reads as NATIVE_GPS.
        y_2 locationProvider = this.preferences.observeString("locationProvider", "NATIVE_GPS");
        return new y_2<>(locationProvider, new DispatchingMapper(ProviderNameToEnumMapper.INSTANCE, 2));
    }

    @Override // app.data.dao.TrackingStore
    public void setTrackingEnabled(boolean enabled) {
        this.preferences.putBoolean("trackingEnabled", enabled);
    }

    @Override // app.data.dao.TrackingStore
    public void setLocationProvider(LocationMode locationMode) {
        String locationProvider;
        // Mapped by ordinal: reordering LocationMode constants changes what is stored, and a third
        // constant throws here until a branch is added.
        int iOrdinal = locationMode.ordinal();
        if (iOrdinal == 0) {
            locationProvider = "NATIVE_GPS";
        } else {
            if (iOrdinal != 1) {
                throw new x7_2();
            }
            locationProvider = "PLAY_SERVICES";
        }
        // These names must match the ones ProviderNameToEnumMapper recognises.
        this.preferences.putString("locationProvider", locationProvider);
    }

    @Override // app.data.dao.TrackingStore
    public boolean isTrackingEnabled() {
        return this.preferences.getBoolean("trackingEnabled", false);
    }

    @Override // app.data.dao.TrackingStore
    public void saveLocation(CorePosition location) {
        le.i_2.f(location, "location");
        // DbPosition takes latitude, longitude, timestamp, unlike CorePosition, which starts with
        // the timestamp.
        this.locationInterface.insert(new DbPosition(location.latitude, location.longitude, location.timestamp, 0L));
    }

    /**
     * After this, isFirstTimeTracking and observeFirstTimeTracking report false.
     */
    @Override // app.data.dao.TrackingStore
    public void markFirstTimeTrackingDone() {
        this.preferences.putBoolean("firstTimeTracking", false);
    }

    @Override // app.data.dao.TrackingStore
    public n_2<List<CorePosition>> observeLocations() {
        Object value = this.locationsState.getValue();
        le.i_2.e(value, "getValue(...)");
        return (n_2) value;
    }

    @Override // app.data.dao.TrackingStore
    public n_2<Boolean> observeTrackingEnabled() {
        return (n_2) this.trackingEnabledState.getValue();
    }

    @Override // app.data.dao.TrackingStore
    public n_2<Boolean> observeFirstTimeTracking() {
        return (n_2) this.firstTimeTrackingState.getValue();
    }
}
