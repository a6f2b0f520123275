/*
 * Supplies positions from native location updates. onLocationChanged pushes each Location into a
 * BehaviorSubject, and the lazily built stream returned by getLocations reads that subject. When
 * subscribed, the stream requests updates through NativeLocationSubscriber; when disposed, it
 * calls stopLocationUpdates through NativeRefreshRunnable. Each Location is wrapped as a
 * CorePosition on the way out. Because the subject holds the last location, a new subscriber
 * receives the most recent fix at once.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import app.api.coroutines.ResultMapper;
import app.startup.DispatchingMapper;

import core.model.CorePosition;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlin.LazyKt;

public final class NativeLocationProvider extends LocationWatcher {
    public static final Companion Companion = new Companion();
    /**
     * Built on the first getLocations call, so every caller shares one Flowable; the subscribe and
     * dispose hooks still run once per subscriber.
     */
    public final Lazy locationFlow;
    public final io.reactivex.subjects.BehaviorSubject<Location> locationSubject;

    // Builds the location stream: starts updates on subscribe, stops them on dispose.
    private final class LocationFlowFactory extends Lambda implements Function0 {
        LocationFlowFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            NativeLocationProvider nativeLocationProvider = NativeLocationProvider.this;
            io.reactivex.subjects.BehaviorSubject subject = nativeLocationProvider.locationSubject;
            NativeLocationSubscriber nativeLocationSubscriber = new NativeLocationSubscriber(nativeLocationProvider);
            Objects.requireNonNull(subject);
            // Inner lifecycle step: only its subscribe hook does work, and its dispose hook is an
            // empty action.
            io.reactivex.internal.operators.observable.ObservableDoOnLifecycle transformedObservable = new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle<>(subject, new DispatchingMapper(nativeLocationSubscriber, 4), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            NativeRefreshRunnable nativeRefreshRunnable = new NativeRefreshRunnable(nativeLocationProvider);
            io.reactivex.functions.Consumer handler = io.reactivex.internal.functions.Functions.emptyConsumer();
            // The outer step adds the dispose hook around the inner one, so both hooks wrap the
            // same subject. DROP discards positions that arrive while the downstream has no
            // outstanding request, instead of buffering them.
            return new io.reactivex.internal.operators.observable.ObservableMap<>(new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle<>(transformedObservable, handler, nativeRefreshRunnable), new ResultMapper(LocationModelMapper.INSTANCE, 7)).toFlowable(io.reactivex.BackpressureStrategy.DROP);
        }
    }

    public NativeLocationProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.locationSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.locationFlow = LazyKt.lazy(new LocationFlowFactory());
    }

    @Override
    public final io.reactivex.Flowable<CorePosition> getLocations() {
        Object value = this.locationFlow.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (io.reactivex.Flowable) value;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        Timber.Forest.d("native location " + location);
        this.locationSubject.onNext(location);
    }

    public static final class Companion {}
}
