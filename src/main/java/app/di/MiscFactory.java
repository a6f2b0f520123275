/*
 * Reads its untyped source according to index. Index 0 treats the source as the AppModule and
 * returns its context. Any other index treats it as a SchedulerModule and builds a ThrottledTask
 * on RxJava's computation scheduler. A source of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.di;

import android.content.Context;

import app.api2.ThrottledTask;
import app.scheduling.SchedulerModule;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class MiscFactory implements dagger.internal.Factory {
    public final int index;
    public final Object source;

    public MiscFactory(int index, Object source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                AppModule module = (AppModule) this.source;
                Context context = module.context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            default:
                SchedulerModule module2 = (SchedulerModule) this.source;
                Scheduler computation = io.reactivex.schedulers.Schedulers.computation();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(computation, "computation(...)");
                // A new ThrottledTask is created on each get(), while the computation scheduler it
                // receives is RxJava's shared instance.
                return new ThrottledTask(1, computation, 4);
        }
    }
}
