// Update listener of the fab's color animation: applies each animated color as the button's tint.
package app.ui3;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The animated value must be an Integer color, as ValueAnimator.ofArgb produces. */
public final class FabColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExtendedFloatingActionButton button;

    public FabColorUpdateListener(ExtendedFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int color = (Integer) animator.getAnimatedValue();
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
