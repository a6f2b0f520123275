/*
 * Reduces a DeviceKind to a name, a Profile and an optional subtitle, and offers a displayName
 * that DisplayNameSupplier computes on first use.
 */
package app.user;

import app.beacon3.DeviceKind;
import app.labels.Profile;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

final public class UserInfo {
    public final String name;
    public final Lazy displayName;
    public final Profile profile;
    public final String subtitle;

    /**
     * id and resourceId are passed to checkNotNullParameter but are not kept on this object.
     */
    public UserInfo(DeviceKind user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Built before the null checks, so a null id, name or resourceId still throws after the
        // Profile exists.
        Profile userProfile = new Profile(user.profile);
        Intrinsics.checkNotNullParameter(user.id, "id");
        String userName = user.name;
        Intrinsics.checkNotNullParameter(userName, "name");
        Intrinsics.checkNotNullParameter(user.resourceId, "resourceId");
        this.name = userName;
        this.profile = userProfile;
        this.subtitle = user.subtitle;
        // Created last, and the supplier only runs when the Lazy is first read, so name and
        // subtitle are already assigned by then; the result is cached afterwards.
        this.displayName = LazyKt.lazy(new DisplayNameSupplier(this));
    }
}
