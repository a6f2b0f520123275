package app.user;

import ke.a_2;
import le.k_2;

final public class DisplayNameSupplier extends k_2 implements a_2 {
    public final UserInfo user;

    public DisplayNameSupplier(UserInfo userInfo) {
        super(0);
        this.user = userInfo;
    }

    // Prefixes the name with the subtitle when a non-blank subtitle is set.
    public final String invoke() {
        // The null and length checks run first, so Z0 only ever receives a non-empty string.
        boolean hasSubtitle = false;
        String subtitle = this.user.subtitle;
        if (subtitle != null && subtitle.length() != 0 && !bh.k_2.Z0(subtitle)) {
            hasSubtitle = true;
        }
        UserInfo userInfo = this.user;
        String name = userInfo.name;
        if (!hasSubtitle) {
            return name;
        }
        String prefix = userInfo.subtitle;
        // One space joins the parts: subtitle "Dr." and name "Ann" give "Dr. Ann".
        return prefix + " " + name;
    }
}
