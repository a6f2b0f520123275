/*
 * Subscribe hook for NativeLocationProvider's stream: each time a subscriber attaches, it runs a
 * LocationManagerLegacy built around the provider as a one-shot callable. The argument it receives
 * is not used.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import legacy.LocationManagerLegacy;

// Requests native location updates on the main thread when the stream is subscribed.
public final class NativeLocationSubscriber extends Lambda implements Function1 {
    public final NativeLocationProvider provider;

    public NativeLocationSubscriber(NativeLocationProvider nativeLocationProvider) {
        super(1);
        this.provider = nativeLocationProvider;
    }

    @Override
    public final Object invoke(Object p1) {
        NativeLocationProvider nativeLocationProvider = this.provider;
        LocationManagerLegacy locationService = new LocationManagerLegacy(1, nativeLocationProvider);
        // subscribeOn schedules the callable on the Android main thread instead of the subscribing
        // thread, and the value it returns is discarded.
        io.reactivex.Observable single = new io.reactivex.internal.operators.observable.ObservableFromCallable<>(locationService).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.functions.Consumer handler = io.reactivex.internal.functions.Functions.emptyConsumer();
        // ON_ERROR_MISSING sends any failure of the request to RxJava's global error handler
        // rather than into the location stream.
        io.reactivex.functions.Consumer errorHandler = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        single.subscribe(handler, errorHandler);
        return Unit.INSTANCE;
    }
}
