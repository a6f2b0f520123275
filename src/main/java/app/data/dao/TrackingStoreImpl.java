/*
 * Implements TrackingStore with preferences for the tracking flags and the provider choice, and a
 * PositionDao for recorded positions. One-off getters such as isTrackingEnabled read the
 * preference directly. The observe methods return streams that kotlin Lazy creates on first use
 * and hands to every later caller. The provider is stored as a name string and mapped back to
 * LocationMode by ProviderNameToEnumMapper.
 */
package app.data.dao;

import app.beacon3.LocationMode;
import app.db.entity.DbPosition;
import app.main.viewmodel.MappingFunction;
import app.startup.DispatchingMapper;
import app.storage.PositionDao;
import kotlin.NoWhenBranchMatchedException;
import core.model.CorePosition;
import io.reactivex.internal.operators.observable.ObservableMap;
import prefs.PreferencesStore;
import io.reactivex.Observable;

import java.util.List;

public final class TrackingStoreImpl implements TrackingStore {
    public final PositionDao locationInterface;
    public final PreferencesStore preferences;
    /**
     * Defaults to false like isTrackingEnabled, so the stream and the getter agree while nothing
     * is stored.
     */
    public final kotlin.Lazy trackingEnabledState = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override // Function0
        public final Object invoke() {
            return TrackingStoreImpl.this.preferences.observeBoolean("trackingEnabled", false);
        }
    });
    /**
     * Maps each position list from the DAO to CorePosition values with LocationDbToDomainMapper;
     * every observeLocations caller shares this one stream.
     */
    public final kotlin.Lazy locationsState = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override // Function0
        public final Object invoke() {
            return new ObservableMap<>(TrackingStoreImpl.this.locationInterface.getAllPositions(), new MappingFunction(LocationDbToDomainMapper.INSTANCE, 3));
        }
    });
    /**
     * Defaults to true, the same as isFirstTimeTracking, until markFirstTimeTrackingDone writes
     * false.
     */
    public final kotlin.Lazy firstTimeTrackingState = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override // Function0
        public final Object invoke() {
            return TrackingStoreImpl.this.preferences.observeBoolean("firstTimeTracking", true);
        }
    });

    public TrackingStoreImpl(PositionDao roomLocationInterface, PreferencesStore activeSharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomLocationInterface, "roomLocationInterface");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeSharedPreferences, "activeSharedPreferences");
        this.locationInterface = roomLocationInterface;
        this.preferences = activeSharedPreferences;
    }

    @Override // app.data.dao.TrackingStore
    public boolean isFirstTimeTracking() {
        return this.preferences.getBoolean("firstTimeTracking", true);
    }

    @Override // app.data.dao.TrackingStore
    public int deleteLocationsBefore(long time) {
        return this.locationInterface.deleteOlderThan(time);
    }

    @Override // app.data.dao.TrackingStore
    public boolean isNearLocation(long time) {
        // This calls deleteOlderThan, so positions before time are removed as a side effect. The
        // result is true whenever the returned count is zero or more.
        return this.locationInterface.deleteOlderThan(time) >= 0;
    }

    @Override // app.data.dao.TrackingStore
    public ObservableMap observeLocationProvider() {
        // The NATIVE_GPS default name means a missing setting maps to LocationMode.NATIVE_GPS.
        Observable locationProvider = this.preferences.observeString("locationProvider", "NATIVE_GPS");
        return new ObservableMap<>(locationProvider, new DispatchingMapper(ProviderNameToEnumMapper.INSTANCE, 2));
    }

    @Override // app.data.dao.TrackingStore
    public void setTrackingEnabled(boolean enabled) {
        this.preferences.putBoolean("trackingEnabled", enabled);
    }

    @Override // app.data.dao.TrackingStore
    public void setLocationProvider(LocationMode locationMode) {
        String locationProvider;
        // Ordinal 0 is written as "NATIVE_GPS" and ordinal 1 as "PLAY_SERVICES". Any further
        // constant throws NoWhenBranchMatchedException, and nothing is written. Reordering
        // LocationMode's constants would change what gets stored.
        int iOrdinal = locationMode.ordinal();
        if (iOrdinal == 0) {
            locationProvider = "NATIVE_GPS";
        } else {
            if (iOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            locationProvider = "PLAY_SERVICES";
        }
        this.preferences.putString("locationProvider", locationProvider);
    }

    @Override // app.data.dao.TrackingStore
    public boolean isTrackingEnabled() {
        return this.preferences.getBoolean("trackingEnabled", false);
    }

    @Override // app.data.dao.TrackingStore
    public void saveLocation(CorePosition location) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        // DbPosition takes the coordinates first and the timestamp third, the reverse of the
        // mapping done when reading.
        this.locationInterface.insert(new DbPosition(location.latitude, location.longitude, location.timestamp, 0L));
    }

    @Override // app.data.dao.TrackingStore
    public void markFirstTimeTrackingDone() {
        this.preferences.putBoolean("firstTimeTracking", false);
    }

    @Override // app.data.dao.TrackingStore
    public Observable<List<CorePosition>> observeLocations() {
        Object value = this.locationsState.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Observable) value;
    }

    @Override // app.data.dao.TrackingStore
    public Observable<Boolean> observeTrackingEnabled() {
        return (Observable) this.trackingEnabledState.getValue();
    }

    @Override // app.data.dao.TrackingStore
    public Observable<Boolean> observeFirstTimeTracking() {
        return (Observable) this.firstTimeTrackingState.getValue();
    }
}
