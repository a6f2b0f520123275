/*
 * Touch listener that feeds every event into a GestureDetector and turns horizontal flings into
 * onHorizontalSwipe calls: true for rightward, false for leftward. The inner handler casts the
 * outer listener to SwipeHost.SwipeCallback. Any other subclass fails that cast, and the error is
 * caught, printed and the fling reported as not handled.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import swipe.SwipeHost;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Built once per listener with the inner handler, so every event of a gesture passes through
     * one detector.
     */
    public final GestureDetector detector;


    public SwipeTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureHandler());
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The detector's answer is returned as whether the touch was consumed.
        return detector.onTouchEvent(event);
    }

    public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true for ACTION_DOWN keeps the detector tracking the gesture, so it can
            // later report the fling.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // If e1 is null, the NullPointerException is caught below and false is returned.
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The larger offset decides the axis, and both the offset and the speed must be
                // over 100. With dx = 150, dy = 40 and velocityX = 300 the result is
                // onHorizontalSwipe(true); dx = -80 is ignored.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                        if (diffX > 0) {
                            ((SwipeHost.SwipeCallback) SwipeTouchListener.this).this$0.onHorizontalSwipe(true);
                        } else {
                            ((SwipeHost.SwipeCallback) SwipeTouchListener.this).this$0.onHorizontalSwipe(false);
                        }
                    }
                } else {
                    if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F) {
                        // Vertical swipes are detected but not acted on.
                    }
                }
                // True is returned for every fling that throws nothing, even when no swipe
                // callback ran.
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return false;
        }
    }
}
