/*
 * Shared executor instances for task code, created once when the class loads.
 */
package app.tasks;

import app.api.HandlerExecutor;

import executors.BackgroundExecutor;

public final class TaskExecutors {

    public static final HandlerExecutor directExecutor = new HandlerExecutor();

    public static final BackgroundExecutor ioExecutor = new BackgroundExecutor(1);

}
