/*
 * Task listener that forwards a finished task to its callback through an executor, in one of two
 * modes set by the constructor. Type 0, built with an OnCompleteListener, posts on every
 * completion. Type 1, built with an OnSuccessListener, posts only when the task succeeded. The
 * callback is checked under the lock before posting, and the posted DispatchRunnable receives this
 * dispatcher and the task.
 */
package app.tasks;

import app.api.HandlerExecutor;

import java.util.concurrent.Executor;

import runnables.DispatchRunnable;

public final class CallbackDispatcher implements TaskListener {

    public final int type;
    public final Executor executor;
    public final Object lock = new Object();
    public final Object callback;

    public CallbackDispatcher(HandlerExecutor executor, OnCompleteListener callback) {
        this.type = 0;
        this.executor = executor;
        this.callback = callback;
    }

    public CallbackDispatcher(Executor executor, OnSuccessListener callback) {
        this.type = 1;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                synchronized (this.lock) {
                    if (this.callback == null) {
                        return;
                    }
                }
                executor.execute(new DispatchRunnable(this, task, 13));
                return;
            // This branch covers type 1. isSuccessful is false for a task that failed or is not
            // yet complete, so such tasks are dropped here.
            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.callback == null) {
                            return;
                        }
                    }
                    executor.execute(new DispatchRunnable(this, task, 14));
                }
                return;
        }
    }
}
