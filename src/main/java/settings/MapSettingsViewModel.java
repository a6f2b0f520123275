package settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModel;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.beacon3.LocationMode;
import app.data.dao.TrackingStore;

import app.beacon3.MapType;
import app.map.MapTrackingSettings;
import app.usecase.SettingsStore;
import app.usecase.TrackingGateway;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * View model of the map settings screen: hands spinner and switch choices to the settings store and
 * reports them to analytics.
 */
public final class MapSettingsViewModel extends ViewModel {
    public final SettingsStore settingsStore;
    public final TrackingGateway analytics;
    /** The map's tracking mode, in the same settings store. */
    public final MapTrackingSettings settings;
    /** The same object as settings, under the name the map's single-device location update reads. */
    public final MapTrackingSettings mapSettings;

    /** Stores the location provider (native GPS or Play services); null if built without it. */
    public final TrackingStore locationStore;
    /** The application context, for the Play services check; null if built without it. */
    public final Context appContext;

    public MapSettingsViewModel(SettingsStore settingsStore, TrackingGateway analytics) {
        this(settingsStore, analytics, null, null);
    }

    public MapSettingsViewModel(SettingsStore settingsStore, TrackingGateway analytics, TrackingStore locationStore, Context appContext) {
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.settingsStore = settingsStore;
        this.analytics = analytics;
        this.settings = new MapTrackingSettings(settingsStore);
        this.mapSettings = this.settings;
        this.locationStore = locationStore;
        this.appContext = appContext;
    }

    /** The settings screen's switches and spinners, as one state (see MapSettingsState). */
    public final Flow<MapSettingsState> observeSettings() {
        return MapSettingsStateKt.observeMapSettings(settingsStore, locationStore);
    }

    /** The overview map switch is the store's enabled flag. */
    public final void setOverviewMap(boolean enabled) {
        settingsStore.setEnabled(enabled);
    }

    /** Checked means the location comes from Play services, otherwise from the native GPS. */
    public final void setShowMapControls(boolean playServices) {
        locationStore.setLocationProvider(playServices ? LocationMode.PLAY_SERVICES : LocationMode.NATIVE_GPS);
    }

    /** Whether Google Play services are installed and usable on this device. */
    public final boolean isGooglePlayAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS;
    }

    public final void setMapType(MapType mapType) {
        Intrinsics.checkNotNullParameter(mapType, "mapType");
        settingsStore.saveConfig(mapType);
    }

    /**
     * Whether the map shows its dark style: true while the app runs in night mode, which ActiveApp
     * sets from the stored day/night preference at start.
     */
    public final Flow<Boolean> getDarkMode() {
        return FlowKt.flowOf(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
    }

    /** The spinner offers whole hours; the store keeps milliseconds. */
    public final void setZoomLevel(int hours) {
        settingsStore.setLastSync((long) hours * 3600000L);
    }
}
