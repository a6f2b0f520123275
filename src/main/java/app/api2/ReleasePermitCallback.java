/*
 * Runs when a ThrottledTask's reset timer fires: it tops the owner's semaphore back up to
 * maxConcurrent and clears the owner's disposables, which disposes any other pending timers.
 */
package app.api2;

import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReleasePermitCallback extends Lambda implements Function1 {
    public final ThrottledTask owner;

    public ReleasePermitCallback(ThrottledTask owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Long tick = (Long) obj;
        Semaphore semaphore = owner.semaphore;
        int availablePermits = semaphore.availablePermits();
        // Releases only the missing permits: with maxConcurrent 3 and 1 available it releases 2,
        // and with all available it releases 0.
        semaphore.release(owner.maxConcurrent - availablePermits);
        owner.disposables.clear();
        return Unit.INSTANCE;
    }
}
