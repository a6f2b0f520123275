package app.welcome;

import android.view.MotionEvent;
import android.view.View;

import de.mimetro.active.gui.welcometour.WelcomeTourActivity;

// Consumes every touch event so that it does not reach the view.
public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = WelcomeTourActivity.INITIAL_VALUE;
        // Returning true marks every action, including up and cancel, as handled.
        return true;
    }
}
