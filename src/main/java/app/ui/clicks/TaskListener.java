// Completion listener of the in-app review flow that the feedback screen starts.
package app.ui.clicks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/**
 * Logs how the review flow ended. The kind is the index that the feedback screen passes (7 for
 * the review flow).
 */
public final class TaskListener implements OnCompleteListener<Object> {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        Timber.Forest.d("App Review flow completed, successful: %s", task.isSuccessful());
    }
}
