/*
 * Computes a user's display name: the name alone, or the subtitle, a space and the name.
 */
package app.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final public class DisplayNameSupplier extends Lambda implements Function0 {
    public final UserInfo user;

    public DisplayNameSupplier(UserInfo userInfo) {
        super(0);
        this.user = userInfo;
    }

    // Prefixes the name with the subtitle when a non-blank subtitle is set.
    public final String invoke() {
        boolean hasSubtitle = false;
        String subtitle = this.user.subtitle;
        // Null, empty and whitespace-only subtitles all count as absent; subtitle "Unit" with name
        // "North" yields "Unit North", while subtitle "  " yields just "North".
        if (subtitle != null && subtitle.length() != 0 && !kotlin.text.StringsKt.isBlank(subtitle)) {
            hasSubtitle = true;
        }
        UserInfo userInfo = this.user;
        String name = userInfo.name;
        if (!hasSubtitle) {
            return name;
        }
        String prefix = userInfo.subtitle;
        return prefix + " " + name;
    }
}
