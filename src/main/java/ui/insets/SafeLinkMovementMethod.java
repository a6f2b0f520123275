/*
 * Link movement method for TextViews that turns a failed touch into a handled one. A shared
 * instance is created lazily through SafeLinkMovementMethodFactory.
 */
package ui.insets;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import c3.r_2;

import le.i_2;
import le.s_2;
import le.x_2;

import xd.k_2;

/**
 * {@link LinkMovementMethod} that ignores exceptions thrown while handling touch events.
 */
public final class SafeLinkMovementMethod extends LinkMovementMethod {

    public static final class InstanceHolder {
        public static final re.k_2<Object>[] $$properties = {x_2.c(new s_2(x_2.a(InstanceHolder.class), "instance", "getInstance()Lcom/mikepenz/aboutlibraries/util/MovementCheck;"))};
    }

    public static final InstanceHolder instanceHolder = new InstanceHolder();

    /**
     * Filled lazily from the factory singleton, whose invoke builds a new SafeLinkMovementMethod.
     */
    public static final k_2 lazyInstance = r_2.E(SafeLinkMovementMethodFactory.INSTANCE);

    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        i_2.f(widget, "widget");
        i_2.f(buffer, "buffer");
        i_2.f(event, "event");
        // Only Exception is caught; Errors still propagate.
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (Exception ignored) {
            // Returning true reports the event as consumed, so the TextView does not process the
            // failed touch further.
            return true;
        }
    }
}
