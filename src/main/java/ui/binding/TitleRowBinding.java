package ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yalantis.ucrop.R;

public final class TitleRowBinding {
    public final FrameLayout frame;
    public final TextView titleText;
    /** The same FrameLayout as frame, under the names the adapters read. */
    public final FrameLayout root;
    public final FrameLayout rootView;
    /** The same TextView as titleText. */
    public final TextView title;

    // the trailing int only tells this constructor apart; it is not stored
    public TitleRowBinding(final FrameLayout frame, final TextView titleText, final int variant) {
        this.frame = frame;
        this.titleText = titleText;
        this.root = frame;
        this.rootView = frame;
        this.title = titleText;
    }

    /**
     * Inflates without attaching to viewGroup and requires the title view. A missing title throws
     * NullPointerException naming its resource, and the root must be a FrameLayout.
     */
    public static TitleRowBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup) {
        final View inflate = inflater.inflate(2131493081, viewGroup, false);
        final int viewId = R.id.title;
        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, viewId);
        if (textView == null) {
            final String resourceName = inflate.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The constructor ignores the 1.
        return new TitleRowBinding((FrameLayout)inflate, textView, 1);
    }
}
