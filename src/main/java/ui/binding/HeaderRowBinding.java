package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HeaderRowBinding {
    public final View circle;
    public final ImageView icon;
    public final TextView header;

    /**
     * Keeps the three views of a SettingMenuItem row: marker circle, icon and title.
     */
    public HeaderRowBinding(final View view, final ImageView imageView, final TextView textView) {
        this.circle = view;
        this.icon = imageView;
        this.header = textView;
    }
}
