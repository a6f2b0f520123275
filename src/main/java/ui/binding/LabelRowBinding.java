package ui.binding;

import android.view.View;
import android.widget.TextView;

public final class LabelRowBinding {
    public final View circle;
    public final TextView labelText;

    /**
     * Keeps the two views of a SettingSimpleItem row: marker circle and label.
     */
    public LabelRowBinding(final View view, final TextView textView) {
        this.circle = view;
        this.labelText = textView;
    }
}
