/*
 * Pads a view by the system window insets on the sides named in gravities. Each side's base is the
 * stored initial padding, not the current padding, so repeated inset passes replace the inset part
 * instead of adding it again.
 */
package ui.insets;

import android.view.View;
import android.view.WindowInsets;

import le.i_2;

public final class GravityInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * Matched against the LEFT/START, RIGHT/END, TOP and BOTTOM gravity values; any other value is
     * ignored, and a duplicate just sets the same padding twice.
     */
    public final int[] gravities;
    public final InitialPadding initialPadding;

    public GravityInsetsListener(int[] gravities, InitialPadding initialPadding) {
        this.gravities = gravities;
        this.initialPadding = initialPadding;
    }

    /**
     * Each branch changes one side and keeps the current padding of the others, so several
     * gravities combine. Example: initial left 16 and inset 24 give left padding 40; a later inset
     * of 0 restores 16.
     */
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        for (int gravity : this.gravities) {
            // 3 = LEFT, 8388611 = START
            if (gravity == 3 || gravity == 8388611) {
                i_2.e(view, "v");
                int left = this.initialPadding.left;
                view.setPadding(left + windowInsets.getSystemWindowInsetLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            // 5 = RIGHT, 8388613 = END
            } else if (gravity == 5 || gravity == 8388613) {
                i_2.e(view, "v");
                int right = this.initialPadding.right;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right + windowInsets.getSystemWindowInsetRight(), view.getPaddingBottom());
            // 48 = TOP
            } else if (gravity == 48) {
                i_2.e(view, "v");
                int top = this.initialPadding.top;
                view.setPadding(view.getPaddingLeft(), top + windowInsets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
            // 80 = BOTTOM
            } else if (gravity == 80) {
                i_2.e(view, "v");
                int bottom = this.initialPadding.bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom + windowInsets.getSystemWindowInsetBottom());
            }
        }
        // The insets come back unchanged, so this listener does not mark them consumed.
        return windowInsets;
    }
}
