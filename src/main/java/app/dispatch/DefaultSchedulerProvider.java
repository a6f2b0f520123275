/*
 * SchedulerProvider that returns the handle and dispatcher fixed at construction, and also stores
 * a timeout and options as final public fields.
 */
package app.dispatch;

import kotlinx.coroutines.scheduling.i_2;

public final class DefaultSchedulerProvider implements SchedulerProvider {

    public final long timeout;
    public final SchedulerOptions options;
    public final i_2 dispatcher;
    public final SchedulerHandle handle;

    /**
     * No argument is checked for null, so a null handle or dispatcher is returned as is.
     */
    public DefaultSchedulerProvider(long timeout, SchedulerOptions options, i_2 dispatcher, SchedulerHandle handle) {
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
    public final i_2 getDispatcher() {
        return dispatcher;
    }
}
