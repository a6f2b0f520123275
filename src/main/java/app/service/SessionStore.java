// The type the core component's sessionStore() entry point hands out.
package app.service;

/**
 * Entry point type of app.di.AppComponent. No caller reads a member of it; the session is kept by
 * SyncUseCase.
 */
public final class SessionStore {
}
