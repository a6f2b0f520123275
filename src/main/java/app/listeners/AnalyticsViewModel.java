/*
 * Holds the TrackingGateway that the analytics opt-in buttons use to store the user's tracking
 * choice.
 */
package app.listeners;

import androidx.lifecycle.ViewModel;

import app.usecase.TrackingGateway;

public final class AnalyticsViewModel extends ViewModel {

    public final TrackingGateway analyticsUseCase;

    public AnalyticsViewModel(TrackingGateway analyticsUseCase) {
        this.analyticsUseCase = analyticsUseCase;
    }
}
