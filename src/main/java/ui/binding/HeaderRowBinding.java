package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HeaderRowBinding {
    /**
     * All three arguments are ignored, and the binding keeps no fields.
     */
    public HeaderRowBinding(final View view, final ImageView imageView, final TextView textView) {
    }
}
