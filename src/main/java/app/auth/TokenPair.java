/*
 * Immutable value holding an access token and a refresh token, both required to be non-null.
 * Equality and hashing cover both fields, so two pairs match only when both strings are equal.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.c6_2;

import kotlin.jvm.internal.Intrinsics;

public final class TokenPair {
    public final String accessToken;
    public final String refreshToken;

    /**
     * Throws before any field is set if either token is null.
     */
    public TokenPair(String accessToken2, String refreshToken2) {
        Intrinsics.checkNotNullParameter(accessToken2, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken2, "refreshToken");
        this.accessToken = accessToken2;
        this.refreshToken = refreshToken2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenPair)) {
            return false;
        }
        TokenPair tokenPair = (TokenPair) obj;
        if (!Intrinsics.areEqual(this.accessToken, tokenPair.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, tokenPair.refreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the access hash plus the refresh hash. For example,
        // hashes 1 and 2 give 33, consistent with equals using both fields.
        return this.refreshToken.hashCode() + (this.accessToken.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Token(accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        return c6_2.e(sb, this.refreshToken, ')');
    }
}
