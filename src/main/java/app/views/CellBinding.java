// Binding of layout/couple_beacon_summary_info_cell (SummaryInfoCell): a summary row of the beacon details.
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CellBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView content;
    /** The error marker. */
    public final ImageView error;
    public final ImageView icon;
    public final TextView title;

    // the trailing int only tells this constructor apart; it is not stored
    public CellBinding(final LinearLayout rootView, final TextView content, final ImageView error,
            final ImageView icon, final TextView title, final int variant) {
        this.rootView = rootView;
        this.content = content;
        this.error = error;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
