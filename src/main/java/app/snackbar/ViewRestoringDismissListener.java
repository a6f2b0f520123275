/*
 * Wraps an optional dismiss listener and, after it runs, puts the popup view back into its
 * container.
 */
package app.snackbar;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewRestoringDismissListener implements DismissListener {
    @Nullable final public DismissListener delegate;
    @NonNull final public ViewGroup container;
    @NonNull final public PopupView view;

    public ViewRestoringDismissListener(@Nullable final DismissListener delegate,
                                        @NonNull final ViewGroup container,
                                        @NonNull final PopupView view) {
        this.delegate = delegate;
        this.container = container;
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        if (delegate != null) {
            delegate.onDismiss();
        }

        // Runs after the delegate; the view must have no parent by now, since addView throws
        // IllegalStateException for a view that already has one.
        container.addView(view);
    }
}
