/*
 * Listener for failures only: it drops successful tasks, returns when no callback is set, and
 * otherwise posts a runnable built from this dispatcher and the task to the executor.
 */
package app.tasks;

import com.google.android.gms.internal.firebase_auth_api.ud_2;

import java.util.concurrent.Executor;

public final class FailureDispatcher<ResultT> implements TaskListener<ResultT> {

    public final Object lock = new Object();
    public final Executor executor;
    public final OnFailureListener callback;

    public FailureDispatcher(Executor executor, OnFailureListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        // isSuccessful is also false for a task that is not yet complete, so such a task passes
        // this check as well.
        if (task.isSuccessful()) {
            return;
        }
        synchronized (lock) {
            if (callback == null) {
                return;
            }
        }
        executor.execute(new ud_2(this, task, 9));
    }
}
