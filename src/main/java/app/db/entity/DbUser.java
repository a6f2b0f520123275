/*
 * Holds a user record of id, profile number, name, optional first name and resource id, with
 * value-based equals, hashCode and a name=value toString. id, name and resourceId throw on null,
 * and firstName is the only field that may be null. userProfile is the only field that can be
 * reassigned after construction.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.n6_2;

public final class DbUser {

    public static final Companion Companion = new Companion();

    public final String id;
    /**
     * userProfile takes part in equals and hashCode, so change it only while the instance is not a
     * key in a hash-based map or set; otherwise later lookups use a different hash.
     */
    public int userProfile;
    public final String name;
    public final String firstName;
    public final String resourceId;

    public DbUser(final String id, final int userProfile, final String name, final String firstName, final String resourceId) {
        Intrinsics.checkNotNullParameter((Object) id, "id");
        Intrinsics.checkNotNullParameter((Object) name, "name");
        Intrinsics.checkNotNullParameter((Object) resourceId, "resourceId");
        this.id = id;
        this.userProfile = userProfile;
        this.name = name;
        this.firstName = firstName;
        this.resourceId = resourceId;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance returns true at once. Otherwise fields are compared in declaration
        // order, with userProfile compared as a plain int.
        if (this != o) {
            if (!(o instanceof DbUser)) {
                return false;
            }
            final DbUser item = (DbUser) o;
            if (!Intrinsics.areEqual(this.id, item.id)) {
                return false;
            }
            if (this.userProfile != item.userProfile) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.firstName, item.firstName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.resourceId, item.resourceId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order id, userProfile, name, firstName and resourceId. A null
        // firstName adds 0, and resourceId's hash is added last with no multiplication after it.
        final int hashCode = this.id.hashCode();
        final int hashCode2 = Integer.hashCode(this.userProfile);
        final int n = (hashCode * 31 + hashCode2) * 31;
        final int b = n6_2.b(this.name, n, 31);
        final String firstName = this.firstName;
        int hashCode3;
        if (firstName == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = firstName.hashCode();
        }
        final int n2 = (b + hashCode3) * 31;
        return this.resourceId.hashCode() + n2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DbUser(id=");
        sb.append(this.id);
        sb.append(", userProfile=");
        sb.append(this.userProfile);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", resourceId=");
        return c6_2.e(sb, this.resourceId, ')');
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
