/*
 * Result holder that completes once. setException marks it complete with a failure; both
 * setException and notifyListeners hand the task to its ListenerQueue outside the lock. getResult
 * throws until completion and wraps a stored failure. isSuccessful is true only when the task is
 * complete with no exception.
 */
package app.tasks;

import errors.ExecutionFailureException;

public final class Task<ResultT> {

    public final Object lock = new Object();

    public final ListenerQueue listeners = new ListenerQueue();

    public boolean complete;

    public Exception exception;

    public ResultT result;

    public final void setException(Exception exception) {
        synchronized (lock) {
            // The double negation tests complete, so a second completion throws
            // IllegalStateException.
            if (!!complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        listeners.drain(this);
    }

    /**
     * Before completion this returns without draining, so queued listeners keep waiting.
     */
    public final void notifyListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.drain(this);
    }

    public final ResultT getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            Exception exception = this.exception;
            if (exception != null) {
                // The stored failure becomes the cause of the thrown exception.
                throw new ExecutionFailureException(exception);
            }
            return result;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }
}
