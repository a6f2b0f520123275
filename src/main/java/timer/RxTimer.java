package timer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Periodic ticks for polling; injectable so tests can replace the clock.
 */
public class RxTimer {

    /** Emits 0, 1, 2, ... every periodMillis ms, the first one after one period. */
    public Observable<Long> interval(long periodMillis) {
        return Observable.interval(periodMillis, TimeUnit.MILLISECONDS);
    }
}
