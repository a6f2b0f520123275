package app.dispatch;

import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;

/**
 * All values are fixed at construction. timeout and options are stored, but no getter here exposes
 * them.
 */
public final class DefaultSchedulerProvider implements SchedulerProvider {

    public final long timeout;
    public final SchedulerOptions options;
    public final SchedulerCoroutineDispatcher dispatcher;
    public final SchedulerHandle handle;

    public DefaultSchedulerProvider(long timeout, SchedulerOptions options, SchedulerCoroutineDispatcher dispatcher, SchedulerHandle handle) {
        this.timeout = timeout;
        this.options = options;
        this.dispatcher = dispatcher;
        this.handle = handle;
    }

    @Override
    public final SchedulerHandle getHandle() {
        return handle;
    }

    @Override
    public final SchedulerCoroutineDispatcher getDispatcher() {
        return dispatcher;
    }
}
