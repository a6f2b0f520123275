/*
 * Reads permissions and identity claims from JWT access tokens with the auth0 JWT decoder.
 * parsePermissions reads the permissions claim as a string array, parses it into Permission
 * entries and merges the actions of each type. Any failure there is logged and yields an empty
 * map. parseClaims reads the acc, dev and res string claims and replaces a missing value with an
 * empty string.
 */
package app.auth;

import de.mimetro.api.auth.model.ApiToken;
import de.mimetro.api.auth.model.Permission;
import de.mimetro.api.auth.model.PermissionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

/**
 * Default implementation of JwtParser.
 * It provides methods to parse permissions and claims from a JWT access token.
 */
public final class DefaultJwtParser implements JwtParser {

    @Override
    public final Map<Permission.Type, Set<Permission.Action>> parsePermissions(String accessToken) {
        // Result for every failure path. MapsKt.emptyMap is read-only, unlike the LinkedHashMap
        // returned on success.
        Map overallPermissions = MapsKt.emptyMap();
        // The token is decoded outside the try, so only failures after decoding reach the catches
        // below.
        com.auth0.android.jwt.JWT jwt = new com.auth0.android.jwt.JWT(accessToken);
        com.auth0.android.jwt.Claim permissionsClaim = jwt.getClaim("permissions");
        ArrayList<Permission> permissions;
        try {
            String[] jsonArray = (String[]) permissionsClaim.asArray(String.class);
            // A null array throws here and is caught by the generic Exception branch, which also
            // returns the empty map.
            Intrinsics.checkNotNull(jsonArray);
            timber.log.Timber.Forest.i("permissions from server " + ArraysKt.joinToString(jsonArray, ", ", "", "", -1, "...", null));

            permissions = PermissionsKt.parseActions(PermissionsKt.parseActions(PermissionsKt.fromStringArray(jsonArray)));
        } catch (com.auth0.android.jwt.DecodeException e) {
            timber.log.Timber.Forest.e(e, "Permission not found in token or invalid format");
            return overallPermissions;
        } catch (Exception e) {
            timber.log.Timber.Forest.e(e, "Parsing Crashed!");
            return overallPermissions;
        }
        timber.log.Timber.Forest.d(permissions.toString());

        // Merge the actions of all permissions that share a type.
        LinkedHashMap<Permission.Type, Set<Permission.Action>> map = new LinkedHashMap<>();
        // Worked example: entries (A, read), (A, write) and (B, read) give A mapped to {read,
        // write} and B to {read}. The linked map and sets keep the order of first appearance. A
        // type seen again reuses its set, so actions are merged rather than replaced.
        for (Permission permission : permissions) {
            Set<Permission.Action> set = map.get(permission.type);
            if (set == null) {
                set = new LinkedHashSet<>();
            }
            set.addAll(permission.actions);
            map.put(permission.type, set);
        }
        return map;
    }

    @Override
    public final qb.PocketJwtClaims parseClaims(ApiToken token) {
        // Claims are read by name. Each asString result that is null becomes an empty string, so a
        // token without a dev claim gives a device value of "".
        com.auth0.android.jwt.JWT jwt = new com.auth0.android.jwt.JWT(token.accessToken);
        String account = Objects.toString(jwt.getClaim("acc").asString(), "");
        String device = Objects.toString(jwt.getClaim("dev").asString(), "");
        String resource = Objects.toString(jwt.getClaim("res").asString(), "");
        return new qb.PocketJwtClaims(account, device, resource);
    }
}
