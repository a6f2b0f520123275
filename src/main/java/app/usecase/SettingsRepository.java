/*
 * Contract for account and settings access. Login, registration, password and profile changes are
 * suspend calls, and there are flows for the enabled flag, last sync, login state and settings.
 * The default methods are extra names that forward to isLoggedIn, getSettings or observeLastSync.
 */
package app.usecase;

import app.beacon3.DeviceKind;

import kotlinx.coroutines.flow.Flow;

public interface SettingsRepository {
    Object changePassword(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    void logout();

    Object login(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    void setAutoSync(boolean z);

    Flow<Boolean> observeEnabled();

    Flow<Long> observeLastSync();

    Flow<Boolean> observeLoggedIn();

    UserMapFlow getSettings();

    boolean isLoggedIn();

    Object register(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object updateProfile(DeviceKind.ProfileType profileType, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    // The names the screens read the same members under.

    /** Whether the welcome tour is done: the device holds a signed-in user. */
    default boolean isUserOnboarded() {
        return isLoggedIn();
    }

    default boolean hasUser() {
        return isLoggedIn();
    }

    /**
     * Returns the UserMapFlow from getSettings as a Flow of DeviceKind, which compiles only
     * because UserMapFlow is such a Flow.
     */
    default Flow<DeviceKind> observe() {
        return getSettings();
    }

    default Flow<DeviceKind> userMap() {
        return getSettings();
    }

    default Flow<DeviceKind> getUserProfileFlow() {
        return getSettings();
    }

    default Flow<Long> lastUpdateTimestamp() {
        return observeLastSync();
    }
}
