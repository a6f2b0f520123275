package app.auth;

import de.mimetro.api.auth.model.ApiToken;

import ke.Function1;

import le.Intrinsics;
import le.Lambda;

public final class PermissionsLookup extends Lambda implements Function1 {
    public final AuthSession context;

    public PermissionsLookup(AuthSession authSession) {
        super(1);
        this.context = authSession;
    }

    /**
     * Turns an API token into its permission map by parsing the access token with the session's
     * parser.
     */
    @Override
    public final Object invoke(Object o) {
        ApiToken token = (ApiToken) o;
        Intrinsics.f(token, "it");
        return this.context.jwtParser.parsePermissions(token.accessToken);
    }
}
