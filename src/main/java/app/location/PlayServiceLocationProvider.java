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

import notification.NotificationExtras;

import prefs.PreferencesClearTask;

/**
 * Location stream backed by one client, which is created in the constructor and reused by every
 * subscription.
 */
public final class PlayServiceLocationProvider extends LocationWatcher {
    public static final Companion Companion = new Companion();
    public final c8.d_2 client;
    public final Lazy locationFlow;

    // Builds the Play Services location stream: high accuracy, 5 second interval.
    private final class PlayServiceFlowFactory extends Lambda implements Function0 {
        PlayServiceFlowFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LocationRequest request = new LocationRequest();
            request.B = true;
            request.t = 100;
            // 5000 ms, which is 5 seconds.
            long interval = 5000L;
            request.u = interval;
            if (!request.w) {
                request.v = (long) (interval / 6.0d);
            }
            request.w = true;
            request.v = interval;
            PlayServiceLocationProvider playServiceLocationProvider = PlayServiceLocationProvider.this;
            b2.v1_2 locationApi = playServiceLocationProvider.client.b;
            // The update source is bound to this provider's client and to the request built above.
            c8.c_2 updatesSource = new c8.c_2((c8.d_2) locationApi.u, request);
            int bufferSize = wc.f_2.t;
            gd.d_2 buffered = new gd.d_2<>(updatesSource, 1);
            id.s_2 createdObservable = new id.s_2<>(buffered);
            PlayServiceLocationMapper playServiceLocationMapper = PlayServiceLocationMapper.INSTANCE;
            // Fixes are mapped to CorePosition before the subscribe and teardown hooks are
            // attached.
            id.y_2 mappedObservable = new id.y_2<>(createdObservable, new MappingAdapter(playServiceLocationMapper, 6));
            PlayServiceSubscriber playServiceSubscriber = new PlayServiceSubscriber(playServiceLocationProvider);
            id.h_2 transformedObservable = new id.h_2<>(mappedObservable, new CallbackConsumer(playServiceSubscriber, 4), cd.a_2.c);
            // Runs when the stream is torn down, with this provider passed in.
            PreferencesClearTask clearTask = new PreferencesClearTask(1, playServiceLocationProvider);
            cd.a_2.h_2 handler = cd.a_2.d;
            return new id.h_2<>(transformedObservable, handler, clearTask).D(4);
        }
    }

    public PlayServiceLocationProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        c8.d_2 locationClient = new c8.d_2(context);
        this.client = locationClient;
        // The stream is built once, on the first getLocations call, and the same instance is
        // returned afterwards.
        this.locationFlow = NotificationExtras.lazy(new PlayServiceFlowFactory());
    }

    @Override
    public final wc.f_2<CorePosition> getLocations() {
        Object value = this.locationFlow.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (wc.f_2) value;
    }

    public static final class Companion {}
}
