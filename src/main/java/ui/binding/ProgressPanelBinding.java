package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Two layouts share this class. firstView and secondView are typed Object because the first
 * constructor accepts any value there.
 */
public final class ProgressPanelBinding {
    public final ConstraintLayout root;
    public final View firstTag;
    public final Object firstView;
    public final View footer;
    public final View panel;
    public final View secondTag;
    public final Object secondView;

    // the trailing int only tells this constructor apart; it is not stored
    public ProgressPanelBinding(final ConstraintLayout root, final View firstTag, final Object firstView, final View secondTag, final Object secondView, final View panel, final View footer, final int variant) {
        this.root = root;
        this.firstTag = firstTag;
        this.firstView = firstView;
        this.secondTag = secondTag;
        this.secondView = secondView;
        this.panel = panel;
        this.footer = footer;
    }

    /**
     * Here panel holds the ProgressBar, and secondTag, secondView and footer hold TextViews. The
     * argument order differs from the field order.
     */
    public ProgressPanelBinding(final ConstraintLayout root, final ImageView imageView, final View view, final ProgressBar progressBar, final TextView textView, final TextView textView2, final TextView textView3) {
        this.root = root;
        this.firstTag = imageView;
        this.firstView = view;
        this.panel = progressBar;
        this.secondTag = textView;
        this.secondView = textView2;
        this.footer = textView3;
    }
}
