// Content of the feedback snackbar: the bar's content animation starts and ends its countdown.
package callbacks;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * ThumbsView implements the two plain methods; the bar calls them through ContentViewCallback when
 * it animates the content in (the countdown starts) and out (the content closes).
 */
public interface CountdownCallback extends ContentViewCallback {
    void onClose();

    void startCountdown();

    @Override
    default void animateContentIn(int delay, int duration) {
        startCountdown();
    }

    @Override
    default void animateContentOut(int delay, int duration) {
        onClose();
    }
}
