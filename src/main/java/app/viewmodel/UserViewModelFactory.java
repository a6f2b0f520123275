/*
 * Wraps a delegate factory so that each newly created UserViewModel is passed to
 * onViewModelCreated before being returned. Other view model types are returned without the
 * callback.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onViewModelCreated;

    public UserViewModelFactory(ViewModelProvider.Factory delegate, Function1 onViewModelCreated) {
        this.delegate = delegate;
        this.onViewModelCreated = onViewModelCreated;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        ViewModel viewModel = this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        // ViewModelProvider calls create only on a store miss, so the callback runs once per new
        // instance.
        UserViewModel user = (UserViewModel) (!(viewModel instanceof UserViewModel) ? null : viewModel);
        if (user != null) {
            this.onViewModelCreated.invoke(user);
        }
        return (V) viewModel;
    }
}
