package app.auth;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Two-argument callback that ignores both arguments and gives the manager's refresh permit back.
 * AuthManager runs it after a refresh request ends with a token or an error, so the next
 * refreshToken call can start a new one.
 */
public final class ReleaseSemaphoreFunction extends Lambda implements Function2 {
    public final AuthManager manager;

    public ReleaseSemaphoreFunction(AuthManager authManager) {
        super(2);
        this.manager = authManager;
    }

    @Override
    public final Object invoke(Object token, Object th) {
        this.manager.semaphore.releasePermit();
        return Unit.INSTANCE;
    }
}
