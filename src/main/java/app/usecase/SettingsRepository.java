package app.usecase;

import app.beacon3.Profile;

import kotlinx.coroutines.flow.e_2;

/**
 * changePassword, login, register and updateProfile take their own continuation types; the observe
 * methods return flows.
 */
public interface SettingsRepository {
    Object changePassword(ChangePasswordContinuation continuation);

    void logout();

    Object login(LoginContinuation continuation);

    void setAutoSync(boolean z);

    e_2<Boolean> observeEnabled();

    e_2<Long> observeLastSync();

    e_2<Boolean> observeLoggedIn();

    Settings getSettings();

    boolean isLoggedIn();

    Object register(RegisterContinuation continuation);

    Object updateProfile(Profile.ProfileType profileType, UpdateProfileContinuation continuation);
}
