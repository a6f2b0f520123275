// Binding of layout/couple_beacon_summary_editable_cell (SummaryInfoEditableCell): an editable summary row.
package app.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the row's views exactly as the caller passed them: nothing here inflates or finds views,
 * and there are no null checks, so each field is whatever the constructor received.
 */
public final class EditableCellBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText content;
    public final ImageView icon;
    public final TextView title;

    public EditableCellBinding(final LinearLayout rootView, final EditText content, final ImageView icon,
            final TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Returned as a plain View, while the field keeps its LinearLayout type for callers that
        // need it.
        return rootView;
    }
}
