/*
 * Wraps another view model factory and hands each WelcomeTourViewModel it creates to a callback
 * before returning it.
 */
package app.welcome;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingViewModelFactory implements ViewModelProvider.Factory {
    public final Function1 callback;
    public final ViewModelProvider.Factory delegate;

    public TrackingViewModelFactory(ViewModelProvider.Factory delegate, Function1 callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        ViewModel viewModel = this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        // Other view model types skip the callback and are returned unchanged. The callback runs
        // on every create call, so a factory used twice invokes it twice.
        WelcomeTourViewModel welcomeTourViewModel = (WelcomeTourViewModel) (!(viewModel instanceof WelcomeTourViewModel) ? null : viewModel);
        if (welcomeTourViewModel != null) {
            this.callback.invoke(welcomeTourViewModel);
        }
        return (V) viewModel;
    }
}
