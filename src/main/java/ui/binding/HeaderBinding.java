/*
 * Keeps a header's title text and icon. The constructor's ScrollView argument is accepted but not
 * stored, so the binding exposes no root.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class HeaderBinding {
    public final ImageView iconView;
    public final TextView titleText;

    public HeaderBinding(final ScrollView scrollView, final TextView titleText, final ImageView iconView) {
        this.titleText = titleText;
        this.iconView = iconView;
    }
}
