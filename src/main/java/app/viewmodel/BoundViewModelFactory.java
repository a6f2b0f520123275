/*
 * Wraps a delegate factory: when the view model it creates is a WelcomeTourViewModel,
 * onViewModelCreated receives that instance before it is returned. Every other type is returned
 * untouched.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.welcome.WelcomeTourViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BoundViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onViewModelCreated;

    public BoundViewModelFactory(ViewModelProvider.Factory delegate, Function1 onViewModelCreated) {
        this.delegate = delegate;
        this.onViewModelCreated = onViewModelCreated;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        ViewModel viewModel = this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        // The callback runs only for a freshly created instance; a null from the delegate has
        // already failed the check above.
        WelcomeTourViewModel welcome = (WelcomeTourViewModel) (!(viewModel instanceof WelcomeTourViewModel) ? null : viewModel);
        if (welcome != null) {
            this.onViewModelCreated.invoke(welcome);
        }
        return (V) viewModel;
    }
}
