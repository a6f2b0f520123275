package app.auth;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Despite its name, builds the logout request for a stored token pair. It passes the access token
 * with a "Bearer " prefix, the refresh token and the configured client id to AuthApi.logout and
 * returns whatever that call yields.
 */
public final class RefreshTokenFunction extends Lambda implements Function1 {
    public final AuthManager manager;

    public RefreshTokenFunction(AuthManager authManager) {
        super(1);
        this.manager = authManager;
    }

    @Override
    public final Object invoke(Object o) {
        TokenPair it = (TokenPair) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return this.manager.authService.logout("Bearer " + it.accessToken, it.refreshToken, this.manager.backendConfiguration.getClientId());
    }
}
