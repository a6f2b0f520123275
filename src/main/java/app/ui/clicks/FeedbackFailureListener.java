// Failure listener of the feedback send (sign-in or write): tells the feedback screen that it failed.
package app.ui.clicks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Both in-progress flags are cleared before failed is raised, so no state shows as loading and
 * failed at once. The exception is logged.
 */
public final class FeedbackFailureListener implements OnFailureListener {
    public final FeedbackViewModel viewModel;

    public FeedbackFailureListener(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        viewModel.loading.setValue(Boolean.FALSE);
        viewModel.sending.setValue(Boolean.FALSE);
        viewModel.failed.setValue(Boolean.TRUE);
        Timber.Forest.e(exc);
    }
}
