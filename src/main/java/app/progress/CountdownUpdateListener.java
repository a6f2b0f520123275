// Name ThumbsView starts its countdown animator with; the bar update itself is ProgressUpdateListener's.
package app.progress;

import android.animation.ValueAnimator;

/**
 * The animator counts ints from 10000 down to 0; the bar's max is 10000 in
 * layout/snackbar_feedback_layout, so the bar empties as the time runs out.
 */
public final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ProgressUpdateListener delegate;

    public CountdownUpdateListener(ThumbsView view) {
        this.delegate = new ProgressUpdateListener(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        delegate.onAnimationUpdate(animation);
    }
}
