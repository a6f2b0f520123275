/*
 * Chooses between the native and Play Services location providers from the location mode stored in
 * TrackingStore, and exposes the chosen provider's streams as its own. buildLocationFlow turns the
 * stored mode into a stream of LocationWatcher instances, and getGpsEnabled and getLocations each
 * switchMap onto the matching stream of the current provider. When the mode changes, switchMap
 * disposes the old provider's stream before subscribing to the new one. For getLocations, a change
 * to PLAY_SERVICES therefore ends native updates through NativeRefreshRunnable and starts Play
 * Services updates through PlayServiceSubscriber. Each call builds its own chain with its own
 * subscription to the stored mode.
 */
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

public final class LocationRepository extends LocationWatcher {
    public final TrackingStore locationDao;
    public final NativeLocationProvider nativeProvider;
    public final PlayServiceLocationProvider playServiceProvider;

    /**
     * Picks a watcher's GPS-enabled stream; getGpsEnabled hands it to switchMap through
     * MappingAdapter, so the result always reflects the provider chosen by the latest mode.
     */
    public static final class LocationAvailabilityMapper extends Lambda<io.reactivex.Flowable<Boolean>> implements Function1<LocationWatcher, io.reactivex.Flowable<Boolean>> {
        public static final LocationAvailabilityMapper INSTANCE = new LocationAvailabilityMapper();

        public LocationAvailabilityMapper() {
            super(1);
        }

        @Override
        public final io.reactivex.Flowable<Boolean> invoke(LocationWatcher it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getGpsEnabled();
        }
    }

    /**
     * Picks a watcher's position stream for the switchMap in getLocations.
     */
    public static final class LocationFlowMapper extends Lambda<io.reactivex.Flowable<CorePosition>> implements Function1<LocationWatcher, io.reactivex.Flowable<CorePosition>> {
        public static final LocationFlowMapper INSTANCE = new LocationFlowMapper();

        public LocationFlowMapper() {
            super(1);
        }

        @Override
        public final io.reactivex.Flowable<CorePosition> invoke(LocationWatcher it) {
            Intrinsics.checkNotNullParameter(it, "it");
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
    public final io.reactivex.internal.operators.flowable.FlowableMap buildLocationFlow() {
        // LATEST keeps only the newest mode if downstream lags. The distinct step (identity key,
        // equals comparison) stops a re-emitted unchanged mode from reaching switchMap, which
        // would otherwise dispose and resubscribe the same provider's stream, stopping and
        // re-requesting its updates.
        return new io.reactivex.internal.operators.flowable.FlowableMap<>(new io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged<>(this.locationDao.observeLocationProvider().toFlowable(io.reactivex.BackpressureStrategy.LATEST), io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()), new DispatchingMapper(new LocationSourceSelector(this), 4));
    }

    @Override
    public final io.reactivex.Flowable<Boolean> getGpsEnabled() {
        io.reactivex.Flowable locationProviderFlow = buildLocationFlow();
        io.reactivex.Flowable switchMapFlowable = locationProviderFlow.switchMap(new MappingAdapter(LocationAvailabilityMapper.INSTANCE, 7));
        Intrinsics.checkNotNullExpressionValue(switchMapFlowable, "switchMap(...)");
        return switchMapFlowable;
    }

    @Override
    public final io.reactivex.Flowable<CorePosition> getLocations() {
        io.reactivex.Flowable locationProviderFlow = buildLocationFlow();
        // subscribeOn moves the subscription to the stored mode and the switching onto the io
        // scheduler; the provider subscribe hooks still schedule their update requests on the main
        // thread.
        return locationProviderFlow.switchMap(new ResultMapper(LocationFlowMapper.INSTANCE, 8)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
