/*
 * Limits how often work may start, using a semaphore of maxConcurrent permits. tryRunTask takes a
 * permit without blocking; when it gets one, it starts a timer of resetDelay minutes on the
 * scheduler. When that timer fires, ReleasePermitCallback refills every permit and clears the
 * disposables, cancelling other pending timers; timer errors go to LogErrorAction. releasePermit
 * gives back one permit at a time, never past maxConcurrent.
 */
package app.api2;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.ui.clicks.ConsumerAdapter;

import app.startup.DispatchingMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

public final class ThrottledTask {
    public final int maxConcurrent;
    public final Scheduler scheduler;
    public final long resetDelay;
    public final Semaphore semaphore;
    public final CompositeDisposable disposables;

    // Each set bit of defaultsMask replaces the matching value by its default.
    public ThrottledTask(int maxConcurrent, Scheduler scheduler, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            maxConcurrent = 1;
        }
        if ((defaultsMask & 2) != 0) {
            scheduler = Schedulers.computation();
        }
        // Checked after defaulting, so a null scheduler is accepted only when bit 2 is set.
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        // resetDelay takes no caller value: bit 4 gives 1 minute, otherwise 0. The no-arg form
        // passes mask 7 and so gets 1 permit, the computation scheduler and a 1-minute reset.
        long resetDelay = (defaultsMask & 4) != 0 ? 1L : 0L;
        this.maxConcurrent = maxConcurrent;
        this.scheduler = scheduler;
        this.resetDelay = resetDelay;

        this.semaphore = new Semaphore(maxConcurrent);
        this.disposables = new CompositeDisposable();
    }

    // Default constructor with default values
    public ThrottledTask() {
        this(0, null, 7);
    }

    public final synchronized void releasePermit() {
        // With maxConcurrent 1 and 0 available this releases one; with 1 available it does
        // nothing.
        if (semaphore.availablePermits() < maxConcurrent) {
            semaphore.release();
        }
    }

    public final boolean tryRunTask() {
        // Returns false at once when no permit is free, and no timer is started then.
        boolean acquired = semaphore.tryAcquire();
        if (acquired) {
            TimeUnit timeUnit = TimeUnit.MINUTES;
            if (timeUnit == null) throw new NullPointerException("unit is null");

            // Check if scheduler is not null (already checked in constructor)
            if (scheduler == null) throw new NullPointerException("scheduler is null");

            Single delay = new io.reactivex.internal.operators.single.SingleTimer(resetDelay, timeUnit, scheduler);

            // Create subscription
            Function1<Long, Unit> onNext = new ReleasePermitCallback(this);
            Function1<Throwable, Unit> onError = LogErrorAction.INSTANCE;
            io.reactivex.internal.observers.ConsumerSingleObserver subscription = new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                    new ConsumerAdapter(onNext, 15),
                    new DispatchingMapper(onError, 10)
            );

            delay.subscribe(subscription);

            // Add to disposables
            CompositeDisposable compositeDisposable = this.disposables;
            // Kept here so the reset callback's clear() can dispose timers still pending.
            compositeDisposable.add(subscription);
        }
        return acquired;
    }
}
