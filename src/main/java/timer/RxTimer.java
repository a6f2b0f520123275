package timer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Periodic ticks for polling; injectable so tests can replace the clock.
 */
public class RxTimer {

    /**
     * Emits 0 at once, then 1, 2, ... every periodMillis ms: polls and checks run on subscription
     * (the warnings' location check must not wait ten minutes for its first value).
     */
    public Observable<Long> interval(long periodMillis) {
        return Observable.interval(0L, periodMillis, TimeUnit.MILLISECONDS);
    }
}
