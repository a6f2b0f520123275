/*
 * Holds the views of a list screen, a title, an icon, a RecyclerView and a MotionLayout, stored as
 * passed; it does no lookup and has no root accessor.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
    public final ImageView iconView;
    public final RecyclerView list;
    public final MotionLayout motion;
    public final TextView titleText;

    public ListScreenBinding(final TextView titleText, final ImageView iconView, final RecyclerView list, final MotionLayout motion) {
        this.titleText = titleText;
        this.iconView = iconView;
        this.list = list;
        this.motion = motion;
    }
}
