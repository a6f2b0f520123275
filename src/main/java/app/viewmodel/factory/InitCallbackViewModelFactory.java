/*
 * Wraps a delegate ViewModelProvider factory. Each created view model that is a LogoutViewModel is
 * passed to the callback before being returned, which gives the caller a hook to initialise it.
 * Other types skip the callback.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InitCallbackViewModelFactory implements ViewModelProvider.Factory {
    public final Function1<? super LogoutViewModel, Unit> callback;
    public final ViewModelProvider.Factory delegate;

    public InitCallbackViewModelFactory(ViewModelProvider.Factory delegate, Function1<? super LogoutViewModel, Unit> callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModelCreate = delegate.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(viewModelCreate, "create(...)");
        // The delegate's null result was already rejected above; here only the type decides
        // whether the callback runs.
        LogoutViewModel it = viewModelCreate instanceof LogoutViewModel ? (LogoutViewModel) viewModelCreate : null;
        if (it != null) {
            this.callback.invoke(it);
        }
        return (V) viewModelCreate;
    }
}
