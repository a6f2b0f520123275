package app.auth;

import de.mimetro.api.auth.model.ApiToken;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Success callback of the refresh request. It copies the new access and refresh tokens from the
 * ApiToken into a TokenPair and saves it through the manager's token provider.
 */
public final class StoreRefreshedTokenFunction extends Lambda implements Function1 {
    public final AuthManager manager;

    public StoreRefreshedTokenFunction(AuthManager authManager) {
        super(1);
        this.manager = authManager;
    }

    @Override
    public final Object invoke(Object o) {
        ApiToken apiToken = (ApiToken) o;
        // A null token fails here with a NullPointerException before anything is saved.
        // TokenPair's constructor likewise rejects a null access or refresh token.
        Intrinsics.checkNotNull(apiToken);
        AuthManager manager = this.manager;
        TokenPair tokenPair = new TokenPair(apiToken.accessToken, apiToken.refreshToken);
        manager.tokenProvider.saveToken(tokenPair);
        return Unit.INSTANCE;
    }
}
