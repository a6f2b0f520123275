/*
 * ViewModel that only holds four collaborators given at construction, reached by code that
 * receives it, such as the initializer passed to InitializingViewModelFactory.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

import app.usecase.SettingsRepository;
import app.usecase.SyncUseCase;
import app.usecase.TrackingGateway;
import app.usecase.VersionUseCase;

public final class UseCaseViewModel extends ViewModel {
    public final SettingsRepository userUseCase;
    public final SyncUseCase registrationUseCase;
    public final VersionUseCase versionUseCase;
    public final TrackingGateway analyticsUseCase;

    /**
     * Each argument is stored as given in the matching field; none is checked.
     */
    public UseCaseViewModel(SettingsRepository userUseCase, SyncUseCase registrationUseCase,
            VersionUseCase versionUseCase, TrackingGateway analyticsUseCase) {
        super();
        this.userUseCase = userUseCase;
        this.registrationUseCase = registrationUseCase;
        this.versionUseCase = versionUseCase;
        this.analyticsUseCase = analyticsUseCase;
    }
}
