package app.ui.clicks;

import androidx.lifecycle.ViewModel;

import app.usecase.TrackingCounter;

import kotlinx.coroutines.flow.i0_2;

import le.i_2;

/**
 * Holds the feedback screen state as four flows, all starting at false.
 */
public final class FeedbackViewModel extends ViewModel {
    public final i0_2 loadingFlow;
    public final i0_2 loadingFlowState;
    public final i0_2 messageFlowState;
    public final i0_2 positiveFlow;
    public final i0_2 positiveFlowState;
    public final TrackingCounter preferencesUseCase;
    public final i0_2 sentFlow;
    public final i0_2 sentFlowState;

    public FeedbackViewModel(TrackingCounter feedbackPreferencesUseCase) {
        i_2.f(feedbackPreferencesUseCase, "feedbackPreferencesUseCase");
        this.preferencesUseCase = feedbackPreferencesUseCase;
        Boolean initial = Boolean.FALSE;
        this.loadingFlowState = a5.a_2.e(initial);
        // Each public flow is the same object as its state, so collectors see every value written
        // to the state.
        this.loadingFlow = this.loadingFlowState;
        this.messageFlowState = a5.a_2.e(initial);
        this.positiveFlowState = a5.a_2.e(initial);
        this.positiveFlow = this.positiveFlowState;
        this.sentFlowState = a5.a_2.e(initial);
        this.sentFlow = this.sentFlowState;
    }
}
