package app.auth;

import de.mimetro.api.auth.model.ApiToken;
import de.mimetro.api.auth.model.Permission;

import java.util.Map;
import java.util.Set;

/**
 * Interface for parsing JWT access tokens.
 */
public interface JwtParser {
    /**
     * Parses permissions from an access token.
     *
     * @param accessToken The JWT access token string.
     * @return A map of permission types to a set of related actions.
     */
    Map<Permission.Type, Set<Permission.Action>> parsePermissions(String accessToken);

    /**
     * Parses claims (account, device, resource) from an API token.
     *
     * @param token The ApiToken containing the access token.
     * @return A PocketJwtClaims object with extracted claims.
     */
    qb.PocketJwtClaims parseClaims(ApiToken token);
}
