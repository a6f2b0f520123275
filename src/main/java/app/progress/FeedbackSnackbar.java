/*
 * Bottom bar that shows a ThumbsView and passes its clicks on to a handler tied to the host
 * activity. The constructor sets the bar's background to transparent and its padding to zero, so
 * only the content's own look shows. It then installs one ClickHandler on the up thumb, the down
 * thumb and the container.
 */
package app.progress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.clicks.ClickHandler;

import androidx.core.content.ContextCompat;

public final class FeedbackSnackbar extends BaseTransientBottomBar<FeedbackSnackbar> {

    public final AppCompatActivity host;

    public FeedbackSnackbar(
            ViewGroup parent,
            ThumbsView content,
            AppCompatActivity host
    ) {
        // The ThumbsView is passed twice: once as the content view and once as the content
        // callback argument.
        super(parent.getContext(), parent, content, content);
        this.host = host;
        // view is the bar layout inherited from BaseTransientBottomBar, and it wraps the content.
        View barView = view;
        Context context = barView.getContext();
        barView.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.transparent)
        );
        view.setPadding(0, 0, 0, 0);
        // A single handler instance, bound to this bar, serves all three views.
        ClickHandler clickHandler = new ClickHandler(1, this);
        content.getThumbsUp().setOnClickListener(clickHandler);
        content.getThumbsDown().setOnClickListener(clickHandler);
        content.getContainer().setOnClickListener(clickHandler);
    }

    /** The activity that shows this bar; the click handler starts the feedback screen from it. */
    public final AppCompatActivity getActivity() {
        return host;
    }

    /** Dismisses the bar with the given dismiss event (3 is a manual dismiss). */
    public final void updateState(int event) {
        dispatchDismiss(event);
    }

    public static final Companion Companion =
            new Companion();

    public static final class Companion {
    }
}
