/*
 * Holds the AuthManager, which is also passed to the BaseApi constructor, and the JWT parser that
 * PermissionsLookup reads. The token provider is checked for null but not kept.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import app.api2.BaseApi;

public final class AuthSession extends BaseApi {
    public final AuthManager authManager;
    public final JwtParser jwtParser;

    public AuthSession(AuthManager authManager2, TokenProvider tokenProvider, JwtParser jwtParser2) {
        super(authManager2);
        Intrinsics.checkNotNullParameter(tokenProvider, "tokenProvider");
        Intrinsics.checkNotNullParameter(jwtParser2, "jwtParser");
        this.authManager = authManager2;
        this.jwtParser = jwtParser2;
    }
}
