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
        // A new request object is built on every subscription.
        LocationManagerLegacy locationService = new LocationManagerLegacy(1, nativeLocationProvider);
        wc.n_2 single = new id.r_2<>(locationService).A(xc.a_2.a());
        cd.a_2.h_2 handler = cd.a_2.d;
        cd.a_2.o_2 errorHandler = cd.a_2.e;
        // The subscription result is not kept, so nothing here can cancel the request.
        single.e(new ed.h_2<>(handler, errorHandler));
        return Unit.INSTANCE;
    }
}
