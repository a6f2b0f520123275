package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Requests Play Services location updates on the main thread when the stream is subscribed.
public final class PlayServiceSubscriber extends Lambda implements Function1 {
    public final PlayServiceLocationProvider provider;

    public PlayServiceSubscriber(PlayServiceLocationProvider playServiceLocationProvider) {
        super(1);
        this.provider = playServiceLocationProvider;
    }

    @Override
    public final Object invoke(Object p1) {
        PlayServiceLocationProvider playServiceLocationProvider = this.provider;
        // A new task is built on every subscription.
        PlayServiceLocationTask locationTask = new PlayServiceLocationTask(playServiceLocationProvider);
        wc.n_2 single = new id.r_2<>(locationTask).A(xc.a_2.a());
        cd.a_2.h_2 handler = cd.a_2.d;
        cd.a_2.o_2 errorHandler = cd.a_2.e;
        // The subscription result is not kept, so nothing here can cancel the request.
        single.e(new ed.h_2<>(handler, errorHandler));
        return Unit.INSTANCE;
    }
}
