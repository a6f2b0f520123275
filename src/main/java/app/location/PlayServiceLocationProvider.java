/*
 * Supplies positions from the Play Services fused location client. getLocations returns one lazily
 * built stream in which FusedLocationSource emits fixes for a fixed LocationRequest, and
 * PlayServiceLocationMapper logs and wraps each fix. A subscribe hook runs PlayServiceSubscriber,
 * and a dispose hook runs a PreferencesClearTask built around this provider. Because the stream is
 * built once, all callers share it, while the hooks run for each subscriber.
 */
package app.location;

import android.content.Context;

import app.startup.CallbackConsumer;
import app.viewmodel2.MappingAdapter;

import com.google.android.gms.location.LocationRequest;

import core.model.CorePosition;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

import prefs.PreferencesClearTask;

public final class PlayServiceLocationProvider extends LocationWatcher {
    public static final Companion Companion = new Companion();
    /**
     * Obtained from LocationServices for the context passed to the constructor, and handed to
     * FusedLocationSource when the stream is first built.
     */
    public final com.google.android.gms.location.FusedLocationProviderClient client;
    public final Lazy locationFlow;

    // Builds the Play Services location stream: high accuracy, 5 second interval.
    private final class PlayServiceFlowFactory extends Lambda implements Function0 {
        PlayServiceFlowFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LocationRequest request = new LocationRequest();
            // Allows the client to hold back early low-accuracy fixes briefly in favour of an
            // accurate one.
            request.setWaitForAccurateLocation(true);
            request.setPriority(100);
            // Interval and fastest interval are both 5000 ms, so updates are requested every 5
            // seconds and are capped at that rate even if other requests on the device ask for
            // more.
            long interval = 5000L;
            request.setInterval(interval);
            request.setFastestInterval(interval);
            PlayServiceLocationProvider playServiceLocationProvider = PlayServiceLocationProvider.this;
            com.google.android.gms.location.FusedLocationProviderClient locationApi = playServiceLocationProvider.client;
            FusedLocationSource updatesSource = new FusedLocationSource(locationApi, request);
            int bufferSize = io.reactivex.Flowable.bufferSize();
            // MISSING applies no buffering or dropping at this stage. The observable conversion
            // that follows requests without bound, which leaves overflow handling to the final
            // DROP conversion.
            io.reactivex.internal.operators.flowable.FlowableCreate buffered = new io.reactivex.internal.operators.flowable.FlowableCreate<>(updatesSource, io.reactivex.BackpressureStrategy.MISSING);
            io.reactivex.internal.operators.observable.ObservableFromPublisher createdObservable = new io.reactivex.internal.operators.observable.ObservableFromPublisher<>(buffered);
            PlayServiceLocationMapper playServiceLocationMapper = PlayServiceLocationMapper.INSTANCE;
            // MappingAdapter wraps PlayServiceLocationMapper so it can serve as the map function.
            io.reactivex.internal.operators.observable.ObservableMap mappedObservable = new io.reactivex.internal.operators.observable.ObservableMap<>(createdObservable, new MappingAdapter(playServiceLocationMapper, 6));
            PlayServiceSubscriber playServiceSubscriber = new PlayServiceSubscriber(playServiceLocationProvider);
            io.reactivex.internal.operators.observable.ObservableDoOnLifecycle transformedObservable = new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle<>(mappedObservable, new CallbackConsumer(playServiceSubscriber, 4), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            PreferencesClearTask clearTask = new PreferencesClearTask(1, playServiceLocationProvider);
            io.reactivex.functions.Consumer handler = io.reactivex.internal.functions.Functions.emptyConsumer();
            // DROP discards fixes that arrive while the downstream has no outstanding request.
            return new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle<>(transformedObservable, handler, clearTask).toFlowable(io.reactivex.BackpressureStrategy.DROP);
        }
    }

    public PlayServiceLocationProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        com.google.android.gms.location.FusedLocationProviderClient locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context);
        this.client = locationClient;
        this.locationFlow = LazyKt.lazy(new PlayServiceFlowFactory());
    }

    @Override
    public final io.reactivex.Flowable<CorePosition> getLocations() {
        Object value = this.locationFlow.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (io.reactivex.Flowable) value;
    }

    public static final class Companion {}
}
