// Success listener of the in-app review flow: closes the feedback screen once the flow is done.
package reviewflow;

import com.google.android.gms.tasks.OnSuccessListener;

import de.mimetro.active.gui.feedback.FeedbackActivity;

/**
 * The feedback screen stays open while the review dialog shows; a finished flow finishes it.
 */
public final class ReviewFlowListener implements OnSuccessListener<Object> {
    public final FeedbackActivity activity;

    public ReviewFlowListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.finish();
    }
}
