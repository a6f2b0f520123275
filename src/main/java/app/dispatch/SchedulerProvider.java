package app.dispatch;

import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;

/**
 * Supplies a scheduler handle together with the dispatcher it belongs to.
 */
public interface SchedulerProvider {

    SchedulerHandle getHandle();

    SchedulerCoroutineDispatcher getDispatcher();
}
