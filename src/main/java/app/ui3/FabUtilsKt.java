package app.ui3;

import android.animation.ValueAnimator;

import app.beacon3.Beacon2;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabUtilsKt {
    /**
     * ofArgb interpolates each channel, alpha included, over 200 ms.
     */
    public static final void animateBackgroundColor(ExtendedFloatingActionButton button, int fromColor, int toColor) {
        ValueAnimator ofArgb = ValueAnimator.ofArgb(fromColor, toColor);
        ofArgb.addUpdateListener(new FabColorUpdateListener(button));
        ofArgb.setDuration(200L);
        ofArgb.start();
    }

    /** Returns the color resource used as background tint for the display type. */
    public static final int getBeaconIconRes(Beacon2.DisplayType displayType) {
        // The mapping follows declaration order. Reordering DisplayType changes the colors, and
        // any ordinal above 3 throws NoWhenBranchMatchedException.
        int iOrdinal = displayType.ordinal();
        if (iOrdinal != 0 && iOrdinal != 1 && iOrdinal != 2 && iOrdinal != 3) {
            throw new NoWhenBranchMatchedException();
        }
        return iOrdinal != 0 ? iOrdinal != 1 ? iOrdinal != 2 ? 2131099723 : 2131099718 : 2131099725 : 2131099724;
    }
}
