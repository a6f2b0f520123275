/*
 * Picks the string resource shown for a profile type, keyed on the enum's ordinal.
 */
package app.labels;

import androidx.annotation.StringRes;

import kotlin.NoWhenBranchMatchedException;

public final class CategoryResourceMapKt {
    @StringRes
    public static final int toStringRes(UserProfile.Type kind) {
        // Matching by ordinal ties each resource to a declaration position, so reordering the
        // constants swaps labels and a fifth constant throws.
        int ordinal = kind.ordinal();
        int stringRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    stringRes = 2131887337;
                } else {
                    stringRes = 2131887348;
                }
            } else {
                stringRes = 2131887350;
            }
        } else {
            stringRes = 2131887347;
        }

        return stringRes;
    }
}
