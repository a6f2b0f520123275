/*
 * ViewModel that holds the SettingsRepository it is constructed with, under the field name
 * userUseCase, and rejects a null repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.usecase.SettingsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class UserViewModel extends ViewModel {
    public final SettingsRepository userUseCase;

    public UserViewModel(SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "userUseCase");
        this.userUseCase = settingsRepository;
    }
}
