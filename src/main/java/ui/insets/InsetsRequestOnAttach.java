/*
 * One-shot attach listener: it removes itself on the first attach and requests a new insets pass,
 * so insets are dispatched once the view is in a window.
 */
package ui.insets;

import android.view.View;

import le.i_2;

public final class InsetsRequestOnAttach implements View.OnAttachStateChangeListener {
    public void onViewAttachedToWindow(View view) {
        i_2.f(view, "v");
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    public void onViewDetachedFromWindow(View view) {
        i_2.f(view, "v");
    }
}
