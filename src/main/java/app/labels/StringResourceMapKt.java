/*
 * Picks the string resource id for a substance category by ordinal. Ordinals 0 through 21 each map
 * to one id, and any other ordinal throws, so the table has to grow with the enum.
 */
package app.labels;

import androidx.annotation.StringRes;

import app.beacon3.Substances;

import kotlin.NoWhenBranchMatchedException;

public final class StringResourceMapKt {
    @StringRes
    public static final int toStringRes(Substances.Category code) {
        // The ids do not rise with the ordinals, so each case has to be checked on its own when
        // editing.
        int stringRes;
        // Keyed on declaration position, not name: inserting or reordering constants silently
        // hands out other constants' labels with no error. A null category throws on ordinal()
        // before any lookup.
        switch (code.ordinal()) {
            case 0:
                stringRes = 2131886211;
                break;
            case 1:
                stringRes = 2131886213;
                break;
            case 2:
                stringRes = 2131886229;
                break;
            case 3:
                stringRes = 2131886214;
                break;
            case 4:
                stringRes = 2131886215;
                break;
            case 5:
                stringRes = 2131886217;
                break;
            case 6:
                stringRes = 2131886218;
                break;
            case 7:
                stringRes = 2131886219;
                break;
            case 8:
                stringRes = 2131886220;
                break;
            case 9:
                stringRes = 2131886221;
                break;
            case 10:
                stringRes = 2131886224;
                break;
            case 11:
                stringRes = 2131886226;
                break;
            case 12:
                stringRes = 2131886232;
                break;
            case 13:
                stringRes = 2131886216;
                break;
            case 14:
                stringRes = 2131886223;
                break;
            case 15:
                stringRes = 2131886227;
                break;
            case 16:
                stringRes = 2131886230;
                break;
            case 17:
                stringRes = 2131886228;
                break;
            case 18:
                stringRes = 2131886212;
                break;
            case 19:
                stringRes = 2131886225;
                break;
            case 20:
                stringRes = 2131886231;
                break;
            case 21:
                stringRes = 2131886222;
                break;
            // A constant added at ordinal 22 or later lands here and throws
            // NoWhenBranchMatchedException until a case is added for it.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return stringRes;
    }
}
