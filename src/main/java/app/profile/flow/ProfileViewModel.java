/*
 * Holds the settings and tracking use cases for the profile screen; LoadProfileCoroutine reads
 * userUseCase to build its flows. Both arguments are checked for null at construction.
 */
package app.profile.flow;

import androidx.lifecycle.ViewModel;

import app.usecase.SettingsRepository;
import app.usecase.TrackingGateway;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends ViewModel {
    public final TrackingGateway analyticsUseCase;

    public final SettingsRepository userUseCase;

    public ProfileViewModel(SettingsRepository userUseCase, TrackingGateway trackingGateway) {
        Intrinsics.checkNotNullParameter(userUseCase, "userUseCase");
        Intrinsics.checkNotNullParameter(trackingGateway, "analyticsUseCase");
        this.userUseCase = userUseCase;
        this.analyticsUseCase = trackingGateway;
    }
}
