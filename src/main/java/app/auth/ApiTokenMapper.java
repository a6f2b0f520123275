/*
 * Converts a stored TokenPair into the ApiToken model by copying its access and refresh tokens.
 * AuthManager uses the shared INSTANCE to map the token provider's result before refreshing.
 */
package app.auth;

import de.mimetro.api.auth.model.ApiToken;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiTokenMapper extends Lambda implements Function1 {
    public static final ApiTokenMapper INSTANCE = new ApiTokenMapper();

    public ApiTokenMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TokenPair token = (TokenPair) o;
        Intrinsics.checkNotNullParameter(token, "it");
        return new ApiToken(token.accessToken, token.refreshToken);
    }
}
