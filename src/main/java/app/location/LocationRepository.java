package app.location;

import android.content.Context;

import app.api.coroutines.ResultMapper;
import app.data.dao.TrackingStore;
import app.startup.DispatchingMapper;
import app.viewmodel2.MappingAdapter;

import core.model.CorePosition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Acts as a single LocationWatcher by forwarding to whichever provider the stored location mode
 * selects, so callers need not pick one.
 */
public final class LocationRepository extends LocationWatcher {
    public final TrackingStore locationDao;
    public final NativeLocationProvider nativeProvider;
    public final PlayServiceLocationProvider playServiceProvider;

    public static final class LocationAvailabilityMapper extends Lambda implements Function1<LocationWatcher, wc.f_2<Boolean>> {
        public static final LocationAvailabilityMapper INSTANCE = new LocationAvailabilityMapper();

        public LocationAvailabilityMapper() {
            super(1);
        }

        @Override
        public final wc.f_2<Boolean> invoke(LocationWatcher it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Takes the GPS-enabled stream of whichever watcher is currently selected.
            return it.getGpsEnabled();
        }
    }

    public static final class LocationFlowMapper extends Lambda implements Function1<LocationWatcher, wc.f_2<CorePosition>> {
        public static final LocationFlowMapper INSTANCE = new LocationFlowMapper();

        public LocationFlowMapper() {
            super(1);
        }

        @Override
        public final wc.f_2<CorePosition> invoke(LocationWatcher it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Takes the location stream of whichever watcher is currently selected.
            return it.getLocations();
        }
    }

    public LocationRepository(TrackingStore locationDao, NativeLocationProvider nativeLocationProvider, PlayServiceLocationProvider playServiceLocationProvider, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(locationDao, "locationDao");
        Intrinsics.checkNotNullParameter(nativeLocationProvider, "nativeLocationProvider");
        Intrinsics.checkNotNullParameter(playServiceLocationProvider, "playServiceLocationProvider");
        Intrinsics.checkNotNullParameter(context, "context");
        this.locationDao = locationDao;
        this.nativeProvider = nativeLocationProvider;
        this.playServiceProvider = playServiceLocationProvider;
    }

    // Emits the location source matching the stored location mode.
    public final gd.q_2 buildLocationFlow() {
        return new gd.q_2<>(new gd.e_2<>(this.locationDao.observeLocationProvider().D(5)), new DispatchingMapper(new LocationSourceSelector(this), 4));
    }

    @Override
    public final wc.f_2<Boolean> getGpsEnabled() {
        wc.f_2 locationProviderFlow = buildLocationFlow();
        // When the stored mode changes, this follows the newly selected provider's GPS-enabled
        // stream.
        wc.f_2 switchMapFlowable = locationProviderFlow.f(new MappingAdapter(LocationAvailabilityMapper.INSTANCE, 7));
        Intrinsics.checkNotNullExpressionValue(switchMapFlowable, "switchMap(...)");
        return switchMapFlowable;
    }

    @Override
    public final wc.f_2<CorePosition> getLocations() {
        wc.f_2 locationProviderFlow = buildLocationFlow();
        // Location output follows the selected provider's stream and changes with the stored mode.
        return locationProviderFlow.f(new ResultMapper(LocationFlowMapper.INSTANCE, 8)).b(td.a_2.c);
    }
}
