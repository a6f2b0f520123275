package app.ui.clicks;

import androidx.lifecycle.ViewModel;

import app.usecase.TrackingCounter;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the feedback screen state as four flows, all starting at false.
 */
public final class FeedbackViewModel extends ViewModel {
    public final MutableStateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<Boolean> loadingFlowState;
    public final MutableStateFlow<Boolean> messageFlowState;
    public final MutableStateFlow<Boolean> positiveFlow;
    public final MutableStateFlow<Boolean> positiveFlowState;
    public final TrackingCounter preferencesUseCase;
    public final MutableStateFlow<Boolean> sentFlow;
    public final MutableStateFlow<Boolean> sentFlowState;

    /** positiveFlowState under the name the send flow sets it by: a send is in progress. */
    public final MutableStateFlow<Boolean> loading;

    /** sentFlowState under the name the send flow sets it by: the feedback was stored. */
    public final MutableStateFlow<Boolean> sending;

    /** loadingFlowState under the name the send flow sets it by: the send failed. */
    public final MutableStateFlow<Boolean> failed;

    /** messageFlowState under the name the click handler sets it by: whether a choice is made. */
    public final MutableStateFlow<Boolean> getSelection() {
        return messageFlowState;
    }

    public FeedbackViewModel(TrackingCounter feedbackPreferencesUseCase) {
        Intrinsics.checkNotNullParameter(feedbackPreferencesUseCase, "feedbackPreferencesUseCase");
        this.preferencesUseCase = feedbackPreferencesUseCase;
        Boolean initial = Boolean.FALSE;
        this.loadingFlowState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
        // Each public flow is the same object as its state, so collectors see every value written
        // to the state.
        this.loadingFlow = this.loadingFlowState;
        this.messageFlowState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
        this.positiveFlowState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
        this.positiveFlow = this.positiveFlowState;
        this.sentFlowState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
        this.sentFlow = this.sentFlowState;
        this.loading = this.positiveFlowState;
        this.sending = this.sentFlowState;
        this.failed = this.loadingFlowState;
    }
}
