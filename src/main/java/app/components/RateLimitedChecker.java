/*
 * Tells, for a key, whether a per-key limit and a shared "fire-global" limit each allow an event
 * at the current time, and folds the two answers into a code from 1 to 4. The RateLimitStore is
 * reached through limiter, which the constructor builds around the given Context.
 */
package app.components;

import android.content.Context;

import h5.e_2;
import h5.q_2;

import p6.b_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedChecker implements Throttle {

    public static final ThrottleRejectHandler rejectedHandler = new ThrottleRejectHandler();

    public final b_2<RateLimitStore> limiter;

    public RateLimitedChecker(final Context context) {
        final q_2 lazy = new q_2<>(new e_2(1, context));
        // the executor is built but not kept
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), rejectedHandler);
        this.limiter = lazy;
    }

    // 4: key and global both pass, 3: only global, 2: only the key, 1: neither
    @Override
    public final int check(final String s) {
        final long millis = System.currentTimeMillis();
        // The per-key attempt is made outside the lock below, and both attempts use the same
        // millis.
        final boolean tryAcquire = this.limiter.get().tryAcquire(s, millis);
        final RateLimitStore rateLimitStore = this.limiter.get();
        synchronized (rateLimitStore) {
            final boolean tryAcquire2 = rateLimitStore.tryAcquire("fire-global", millis);
            // For example, key refused and global allowed returns 3.
            if (tryAcquire && tryAcquire2) {
                return 4;
            }
            if (tryAcquire2) {
                return 3;
            }
            if (tryAcquire) {
                return 2;
            }
            return 1;
        }
    }
}
