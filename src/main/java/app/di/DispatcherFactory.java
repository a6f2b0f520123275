/*
 * Supplies threading objects to the graph. Neither branch creates a new dispatcher or scheduler;
 * each returns a library-wide shared instance, so every get() for the same index yields the same
 * object.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The result type differs by index. Index 0 returns Dispatchers.getDefault(), and any other index
 * returns Schedulers.io().
 */
public final class DispatcherFactory implements dagger.internal.Factory {
    public final int index;
    public final AppModule module;


    public DispatcherFactory(AppModule module, int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Preconditions.checkNotNullFromProvides throws NullPointerException if the
                // dispatcher is null, instead of handing null to the graph.
                Preconditions.checkNotNullFromProvides(dispatcher);
                return dispatcher;
            default:
                Scheduler io = Schedulers.io();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(io, "io(...)");
                return io;
        }
    }
}
