package app.welcome;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;

import ke.l;

import le.i_2;

/**
 * Wraps another factory and hands each created WelcomeTourViewModel to the callback before
 * returning it to the caller.
 */
public final class TrackingViewModelFactory implements l0_2.b_2 {
    public final l callback;
    public final l0_2.b_2 delegate;

    public TrackingViewModelFactory(l0_2.b_2 delegate, l callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final <V extends j0_2> V a(Class<V> cls) {
        i_2.f(cls, "modelClass");
        j0_2 viewModel = this.delegate.a(cls);
        i_2.e(viewModel, "create(...)");
        // Other view model types pass through unchanged, without invoking the callback.
        WelcomeTourViewModel welcomeTourViewModel = (WelcomeTourViewModel) (!(viewModel instanceof WelcomeTourViewModel) ? null : viewModel);
        if (welcomeTourViewModel != null) {
            this.callback.m(welcomeTourViewModel);
        }
        return (V) viewModel;
    }
}
