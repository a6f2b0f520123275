// Success listener of the feedback write: tells the feedback screen that the entry was stored.
package app.ui.clicks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The progress ends before sent is raised, so the screen never shows both at once. The task's
 * result is not read.
 */
public final class FeedbackSentListener implements OnSuccessListener<Object> {
    public final FeedbackViewModel viewModel;

    public FeedbackSentListener(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object result) {
        viewModel.loading.setValue(Boolean.FALSE);
        viewModel.sending.setValue(Boolean.TRUE);
    }
}
