/*
 * Source of a scheduler handle and a dispatcher for running work.
 */
package app.dispatch;

import kotlinx.coroutines.scheduling.i_2;

public interface SchedulerProvider {

    SchedulerHandle getHandle();

    i_2 getDispatcher();
}
