/*
 * Immutable pair of access and refresh token strings. Both must be non-null, and two instances are
 * equal when both strings match.
 */
package core.model;

import kotlin.jvm.internal.Intrinsics;

public final class CoreTokens {
    public final String accessToken;

    public final String refreshToken;

    public CoreTokens(String access, String refresh) {
        // Both checks run before assignment, so equals and hashCode never meet a null token.
        Intrinsics.checkNotNullParameter(access, "access");
        Intrinsics.checkNotNullParameter(refresh, "refresh");

        accessToken = access;
        refreshToken = refresh;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreTokens)) return false;

        CoreTokens that = (CoreTokens) other;

        if (!Intrinsics.areEqual(accessToken, that.accessToken)) return false;
        if (!Intrinsics.areEqual(refreshToken, that.refreshToken)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = accessToken.hashCode();
        result = 31 * result + refreshToken.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CoreTokens(access=" + accessToken + ", refresh=" + refreshToken + ')';
    }

}
