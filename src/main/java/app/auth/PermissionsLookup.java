package app.auth;

import de.mimetro.api.auth.model.ApiToken;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps an ApiToken to its permission map by passing the access token to the session's JwtParser.
 * As a one-argument function, it can serve wherever a token-to-permissions mapping is expected.
 */
public final class PermissionsLookup extends Lambda implements Function1 {
    public final AuthSession context;

    public PermissionsLookup(AuthSession authSession) {
        super(1);
        this.context = authSession;
    }

    @Override
    public final Object invoke(Object o) {
        ApiToken token = (ApiToken) o;
        Intrinsics.checkNotNullParameter(token, "it");
        return this.context.jwtParser.parsePermissions(token.accessToken);
    }
}
