/*
 * Subscribe hook for PlayServiceLocationProvider's stream: each new subscriber triggers a
 * PlayServiceLocationTask built around the provider, run once as a callable. The argument it
 * receives is not used.
 */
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
        PlayServiceLocationTask locationTask = new PlayServiceLocationTask(playServiceLocationProvider);
        // subscribeOn schedules the task on the Android main thread rather than the subscribing
        // thread; the value it returns is ignored.
        io.reactivex.Observable single = new io.reactivex.internal.operators.observable.ObservableFromCallable<>(locationTask).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.functions.Consumer handler = io.reactivex.internal.functions.Functions.emptyConsumer();
        // ON_ERROR_MISSING sends a failure of the task to RxJava's global error handler, not into
        // the location stream.
        io.reactivex.functions.Consumer errorHandler = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        single.subscribe(handler, errorHandler);
        return Unit.INSTANCE;
    }
}
