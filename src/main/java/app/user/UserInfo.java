package app.user;

import app.beacon3.DeviceKind;
import app.labels.Profile;
import c3.r_2;
import le.i_2;
import xd.k_2;

final public class UserInfo {
    public final String name;
    public final k_2 displayName;
    public final Profile profile;
    public final String subtitle;

    /**
     * id and resourceId are passed to i_2.f but are not kept on this object.
     */
    public UserInfo(DeviceKind user) {
        i_2.f(user, "user");
        Profile userProfile = new Profile(user.profile);
        i_2.f(user.id, "id");
        String userName = user.name;
        i_2.f(userName, "name");
        i_2.f(user.resourceId, "resourceId");
        this.name = userName;
        this.profile = userProfile;
        this.subtitle = user.subtitle;
        // Assigned last: the supplier holds this and reads name and subtitle, which are both
        // already set at this point.
        this.displayName = r_2.E(new DisplayNameSupplier(this));
    }
}
