/*
 * Content view for the feedback bar. It inflates a layout into itself and looks up five child
 * views by ID, throwing a NullPointerException that names any missing one. It keeps four of the
 * views in a ProgressHolder and exposes the two thumbs and the root container so FeedbackSnackbar
 * can attach listeners. startCountdown runs a ten-second linear animation from 10000 down to 0 and
 * passes each frame to a CountdownUpdateListener bound to this view.
 */
package app.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.CountdownCallback;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ProgressHolder;

import views.ViewFinder;

public final class ThumbsView extends ConstraintLayout implements CountdownCallback {

    public ConstraintLayout container;
    public ImageView thumbsDown;
    public ImageView thumbsUp;

    public final ProgressHolder binding;

    public ThumbsView(Context context) {
        // There is no attribute set and the style is 0; the view takes its look from the inflated
        // layout.
        super(context, null, 0);
        // With this view as root, the inflated children are attached directly to it, and the
        // lookups below rely on that.
        LayoutInflater.from(context).inflate(2131493064, this);

        @SuppressWarnings("SameParameterValue")
        ImageView snackbar_depth = (ImageView) ViewFinder.find(this, 2131296399);
        // Each lookup fails fast, and getResourceName turns the numeric ID into its resource name
        // for the message.
        if (snackbar_depth == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(getResources().getResourceName(2131296399)));
        }

        @SuppressWarnings("SameParameterValue")
        ImageView snackbar_button = (ImageView) ViewFinder.find(this, 2131296400);
        if (snackbar_button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(getResources().getResourceName(2131296400)));
        }

        @SuppressWarnings("SameParameterValue")
        ProgressBar countdownProgressBar = (ProgressBar) ViewFinder.find(this, 2131296525);
        if (countdownProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(getResources().getResourceName(2131296525)));
        }

        @SuppressWarnings("SameParameterValue")
        ConstraintLayout snackbar_root = (ConstraintLayout) ViewFinder.find(this, 2131296904);
        if (snackbar_root == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(getResources().getResourceName(2131296904)));
        }

        @SuppressWarnings("SameParameterValue")
        TextView snackbar_text = (TextView) ViewFinder.find(this, 2131296905);
        if (snackbar_text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(getResources().getResourceName(2131296905)));
        }
        // The binding holds the views in the order depth, button, progress bar, root.
        binding = new ProgressHolder(snackbar_depth, snackbar_button,
                countdownProgressBar, snackbar_root);
        // The up thumb is the view named button and the down thumb is the one named depth;
        // FeedbackSnackbar reads them through the getters.
        thumbsUp = snackbar_button;
        thumbsDown = snackbar_depth;
        container = snackbar_root;
        // Child views may draw into this view's padding area instead of being clipped at it.
        setClipToPadding(false);
    }


    @Override
    public final void onClose() {
    }

    @Override
    public final void startCountdown() {
        // The same number serves as the start value and as the duration in milliseconds, so the
        // value falls by one per millisecond: after 2500 ms it reads 7500.
        int maxCount = 10000;
        ValueAnimator animator = ValueAnimator.ofInt(maxCount, 0);
        animator.setDuration(maxCount);
        // Linear timing keeps the one-per-millisecond rate; the default interpolator would speed
        // up and then slow down.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new CountdownUpdateListener(this));
        animator.start();
    }

    public final ConstraintLayout getContainer() {
        return container;
    }

    public final ImageView getThumbsDown() {
        return thumbsDown;
    }

    public final ImageView getThumbsUp() {
        return thumbsUp;
    }

    public final void setContainer(ConstraintLayout constraintLayout) {
        // The setters reject null with an exception before replacing the reference; the binding
        // keeps the views it was built with.
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        container = constraintLayout;
    }

    public final void setThumbsDown(ImageView thumbsDown) {
        Intrinsics.checkNotNullParameter(thumbsDown, "<set-?>");
        this.thumbsDown = thumbsDown;
    }

    public final void setThumbsUp(ImageView thumbsUp) {
        Intrinsics.checkNotNullParameter(thumbsUp, "<set-?>");
        this.thumbsUp = thumbsUp;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
