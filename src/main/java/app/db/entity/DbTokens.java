/*
 * Holds an access token and a refresh token with the row id they are stored under. Both tokens are
 * required; the null checks name them access and refresh, the same labels toString uses.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.firebase_auth_api.n6_2;

public final class DbTokens {
    public final String accessToken;
    public final String refreshToken;
    public final long rowId;

    public DbTokens(final String accessToken, final String refreshToken, final long rowId) {
        Intrinsics.checkNotNullParameter((Object) accessToken, "access");
        Intrinsics.checkNotNullParameter((Object) refreshToken, "refresh");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.rowId = rowId;
    }

    @Override
    public final boolean equals(final Object o) {
        // Only the two token strings decide equality, and rowId never reaches the hashCode result
        // either, so rows holding the same pair compare equal.
        if (o != null && o instanceof DbTokens) {
            return Intrinsics.areEqual(accessToken, ((DbTokens) o).accessToken) && Intrinsics.areEqual(refreshToken, ((DbTokens) o).refreshToken);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = accessToken.hashCode();
        final int b = n6_2.b(refreshToken, hashCode * 31, 31);
        final int hashCode2 = Long.hashCode(rowId);
        return b;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DbTokens(access=");
        sb.append(this.accessToken);
        sb.append(", refresh=");
        sb.append(this.refreshToken);
        sb.append(", _id=");
        sb.append(this.rowId);
        sb.append(')');
        return sb.toString();
    }
}
