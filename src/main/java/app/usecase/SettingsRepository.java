package app.usecase;

import app.beacon3.Profile;

import kotlinx.coroutines.flow.Flow;

/**
 * changePassword, login, register and updateProfile take their own continuation types; the observe
 * methods return flows.
 */
public interface SettingsRepository {
    Object changePassword(ChangePasswordContinuation continuation);

    void logout();

    Object login(LoginContinuation continuation);

    void setAutoSync(boolean z);

    Flow<Boolean> observeEnabled();

    Flow<Long> observeLastSync();

    Flow<Boolean> observeLoggedIn();

    Settings getSettings();

    boolean isLoggedIn();

    Object register(RegisterContinuation continuation);

    Object updateProfile(Profile.ProfileType profileType, UpdateProfileContinuation continuation);
}
