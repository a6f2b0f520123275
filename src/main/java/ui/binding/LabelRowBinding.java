package ui.binding;

import android.view.View;
import android.widget.TextView;

public final class LabelRowBinding {
    /**
     * Both arguments are ignored, and instances hold no state.
     */
    public LabelRowBinding(final View view, final TextView textView) {
    }
}
