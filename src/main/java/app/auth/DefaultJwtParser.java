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

import le.Intrinsics;

import yd.ArraysKt;
import yd.EmptyMap;

/**
 * Default implementation of JwtParser.
 * It provides methods to parse permissions and claims from a JWT access token.
 */
public final class DefaultJwtParser implements JwtParser {

    @Override
    public final Map<Permission.Type, Set<Permission.Action>> parsePermissions(String accessToken) {
        // Returned on any failure while reading the claim, so callers get an empty map instead of
        // an exception.
        Map overallPermissions = EmptyMap.INSTANCE;
        // The token is parsed outside the try, so a failure here propagates to the caller.
        e1.e_2 jwt = new e1.e_2(accessToken);
        e1.b_2 permissionsClaim = jwt.a("permissions");
        ArrayList<Permission> permissions;
        try {
            String[] jsonArray = (String[]) permissionsClaim.a();
            Intrinsics.c(jsonArray);
            si.a_2.a.f("permissions from server " + ArraysKt.q0(jsonArray, null, null, null, null, 63));

            permissions = PermissionsKt.parseActions(PermissionsKt.parseActions(PermissionsKt.fromStringArray(jsonArray)));
        } catch (e1.d_2 e) {
            si.a_2.a.e(e, "Permission not found in token or invalid format");
            return overallPermissions;
        } catch (Exception e) {
            si.a_2.a.e(e, "Parsing Crashed!");
            return overallPermissions;
        }
        si.a_2.a.b(permissions.toString());

        // Merge the actions of all permissions that share a type.
        LinkedHashMap<Permission.Type, Set<Permission.Action>> map = new LinkedHashMap<>();
        for (Permission permission : permissions) {
            Set<Permission.Action> set = map.get(permission.type);
            if (set == null) {
                set = new LinkedHashSet<>();
            }
            // A later entry with the same type adds to the earlier actions rather than replacing
            // them. The order of types and actions follows the input.
            set.addAll(permission.actions);
            map.put(permission.type, set);
        }
        return map;
    }

    @Override
    public final qb.PocketJwtClaims parseClaims(ApiToken token) {
        e1.e_2 jwt = new e1.e_2(token.accessToken);
        // A null claim value becomes an empty string, so the claims never hold null.
        String account = Objects.toString(jwt.a("acc").b(), "");
        String device = Objects.toString(jwt.a("dev").b(), "");
        String resource = Objects.toString(jwt.a("res").b(), "");
        return new qb.PocketJwtClaims(account, device, resource);
    }
}
