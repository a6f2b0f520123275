/*
 * Adapts a MapSettingsStore to the SettingsStore interface, converting between the app's
 * MapRegion, Position, MapType and TrackingMode values and the store's core model types. Reads
 * build new app objects from the stored home region, map mode and map type; writes convert back
 * before saving. The map type is kept in the store's map-mode slot and the tracking mode in its
 * map-type slot, and each flow getter observes the matching slot. The ZoomStore and ModeStore
 * views are built on the same getters and savers, so they share this storage.
 */
package app.usecase;

import app.beacon3.MapRegion;
import app.beacon3.MapType;
import app.beacon3.Position;
import app.beacon3.TrackingMode;
import app.flow.FlowHelpers;
import app.list.item.CoroutineHelpers;
import app.repository.MapSettingsStore;
import kotlin.NoWhenBranchMatchedException;
import core.model.CoreMapRegion;
import core.model.CorePosition;
import core.model.FollowModeValue;
import core.model.MapTypeSource;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class MapSettingsAdapter implements SettingsStore {
    public final MapSettingsStore settings;

    public MapSettingsAdapter(MapSettingsStore mapSettingsRepository) {
        Intrinsics.checkNotNullParameter(mapSettingsRepository, "mapSettingsRepository");
        settings = mapSettingsRepository;
    }

    @Override
    public final MapRegion getSettings() {
        // Returns a new MapRegion on every call: the stored center is wrapped in a new Position,
        // and zoom and bearing are copied across.
        CoreMapRegion coreMapRegion = settings.getHomeSettings();
        Intrinsics.checkNotNullParameter(coreMapRegion, "coreMapRegion");
        MapRegion settings1 = new MapRegion(new Position(coreMapRegion.mapCenter), coreMapRegion.zoomLevel, coreMapRegion.bearing);

        return settings1;
    }

    @Override
    public final TrackingMode getBeaconSettings() {
        // The tracking mode is read from the store's map-type slot through
        // CoroutineHelpers.getToFollowMode; saveBeaconConfig writes the same slot.
        return CoroutineHelpers.getToFollowMode(settings.getMapType());
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // The enabled flag is stored as the show-labels setting, which observeShowLabels streams.
        settings.setShowLabels(enabled);
    }

    @Override
    public final long getLastSync() {
        // Last sync here is the store's refresh interval, the same value that setLastSync writes
        // and observeInterval streams.
        return settings.getRefreshInterval();
    }

    @Override
    public final void setLastSync(long lastSync) {
        long syncInterval = lastSync;

        settings.setRefreshInterval(syncInterval);
    }

    @Override
    public final void saveLocation(MapRegion locationData) {
        // The center becomes a CorePosition carrying its timestamp, latitude and longitude, and
        // the whole home region is replaced in the form getSettings reads back.
        Position position = locationData.mapCenter;
        Intrinsics.checkNotNullParameter(position, "position");
        CorePosition corePosition = new CorePosition(position.timestamp, position.latitude, position.longitude);
        CoreMapRegion coreMapRegion = new CoreMapRegion(corePosition, locationData.zoomLevel, locationData.bearing);
        settings.setHomeSettings(coreMapRegion);
    }

    @Override
    public final MapTypeFlow getMapTypeFlow() {
        // The map type comes from the map-mode stream that saveConfig writes, wrapped with
        // FlowHelpers.channelFlow.
        Flow flow1 = FlowHelpers.channelFlow(settings.observeMapMode());
        return new MapTypeFlow(flow1);
    }

    @Override
    public final TrackingModeFlow getTrackingModeFlow() {
        // The tracking mode follows the map-type stream that saveBeaconConfig writes.
        Flow flow1 = FlowHelpers.channelFlow(settings.observeMapType());
        return new TrackingModeFlow(flow1);
    }

    @Override
    public final Flow observeInterval() {
        return FlowHelpers.channelFlow(settings.observeInterval());
    }

    @Override
    public final Flow observeShowLabels() {
        return FlowHelpers.channelFlow(settings.observeShowLabels());
    }

    @Override
    public final void saveConfig(MapType config) {
        MapTypeSource settingsMapMode;
        // Chosen by ordinal: 0 is STANDARD, 1 is SATELLITE, 2 is HYBRID; any other ordinal throws
        // NoWhenBranchMatchedException before anything is stored.
        switch (config.ordinal()) {
            case 0:
                settingsMapMode = MapTypeSource.STANDARD;
                break;
            case 1:
                settingsMapMode = MapTypeSource.SATELLITE;
                break;
            case 2:
                settingsMapMode = MapTypeSource.HYBRID;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        MapTypeSource mapMode = settingsMapMode;
        settings.setMapMode(mapMode);
    }

    @Override
    public final void saveBeaconConfig(TrackingMode config) {
        FollowModeValue settingsMapType;
        // Ordinal 0 is NONE, 1 is FOLLOW, 2 is FOLLOW_WITH_HEADING, stored in the map-type slot;
        // any other ordinal throws without storing.
        switch (config.ordinal()) {
            case 0:
                settingsMapType = FollowModeValue.NONE;
                break;
            case 1:
                settingsMapType = FollowModeValue.FOLLOW;
                break;
            case 2:
                settingsMapType = FollowModeValue.FOLLOW_WITH_HEADING;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        FollowModeValue mapType = settingsMapType;
        settings.setMapType(mapType);
    }

    @Override
    public final void saveSettings(MapRegion region) {
        // Same as saveLocation: the region replaces the stored home region.
        saveLocation(region);
    }

    /** The zoom level of the stored home region; a new zoom keeps its center and bearing. */
    @Override
    public final ZoomStore getZoomStore() {
        return new ZoomStore() {
            @Override
            public int getZoom() {
                return getSettings().zoomLevel;
            }

            @Override
            public void setZoom(int zoom) {
                // A read followed by a full write through saveLocation, so the center's timestamp
                // is carried over unchanged along with it.
                MapRegion region = getSettings();
                saveLocation(new MapRegion(region.mapCenter, zoom, region.bearing));
            }

            @Override
            public Flow<Integer> observeZoom() {
                // Emits the zoom current at call time once and completes; later setZoom calls are
                // not seen by this flow.
                return kotlinx.coroutines.flow.FlowKt.flowOf(getZoom());
            }
        };
    }

    /** The tracking mode, kept in the store's map-type slot like getBeaconSettings. */
    @Override
    public final ModeStore getModeStore() {
        return new ModeStore() {
            @Override
            public TrackingMode getMode() {
                return getBeaconSettings();
            }

            @Override
            public void setMode(TrackingMode mode) {
                saveBeaconConfig(mode);
            }
        };
    }

    /** The store has no stream of the home region, so this emits the current one and ends. */
    @Override
    public final Flow observeSettings() {
        return kotlinx.coroutines.flow.FlowKt.flowOf(getSettings());
    }

    @Override
    public final Flow observeTrackingMode() {
        // Returns a new TrackingModeFlow over the map-type stream on each call, as
        // getTrackingModeFlow does.
        return getTrackingModeFlow();
    }
}
