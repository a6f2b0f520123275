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

import logging.Logger2;

import notification.NotificationExtras;

/**
 * Feeds framework location callbacks into a subject and exposes them as one lazily built
 * CorePosition stream.
 */
public final class NativeLocationProvider extends LocationWatcher {
    public static final Companion Companion = new Companion();
    public final Lazy locationFlow;
    public final ud.a_2<Location> locationSubject;

    // Builds the location stream: starts updates on subscribe, stops them on dispose.
    private final class LocationFlowFactory extends Lambda implements Function0 {
        LocationFlowFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            NativeLocationProvider nativeLocationProvider = NativeLocationProvider.this;
            ud.a_2 subject = nativeLocationProvider.locationSubject;
            NativeLocationSubscriber nativeLocationSubscriber = new NativeLocationSubscriber(nativeLocationProvider);
            Objects.requireNonNull(subject);
            id.h_2 transformedObservable = new id.h_2<>(subject, new DispatchingMapper(nativeLocationSubscriber, 4), cd.a_2.c);
            NativeRefreshRunnable nativeRefreshRunnable = new NativeRefreshRunnable(nativeLocationProvider);
            cd.a_2.h_2 handler = cd.a_2.d;
            // Each Location is mapped to a CorePosition only after the subscribe and teardown
            // hooks are attached.
            return new id.y_2<>(new id.h_2<>(transformedObservable, handler, nativeRefreshRunnable), new ResultMapper(LocationModelMapper.INSTANCE, 7)).D(4);
        }
    }

    public NativeLocationProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.locationSubject = new ud.a_2<>();
        // The stream is built once, on the first getLocations call. Later calls return the same
        // instance.
        this.locationFlow = NotificationExtras.lazy(new LocationFlowFactory());
    }

    @Override
    public final wc.f_2<CorePosition> getLocations() {
        Object value = this.locationFlow.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (wc.f_2) value;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        Logger2.instance.log("native location " + location);
        this.locationSubject.d(location);
    }

    public static final class Companion {}
}
