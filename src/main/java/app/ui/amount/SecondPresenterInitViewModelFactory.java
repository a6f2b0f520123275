/*
 * Wraps a delegate ViewModelProvider factory and, after each creation, hands a
 * ResourceSelectionViewModel result to the callback so it can be initialised first. Any other view
 * model type is returned as the delegate built it.
 */
package app.ui.amount;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.resources.ResourceSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SecondPresenterInitViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory factory;

    public final Function1<? super ResourceSelectionViewModel, Unit> callback;

    public SecondPresenterInitViewModelFactory(ViewModelProvider.Factory delegate, Function1<? super ResourceSelectionViewModel, Unit> callback) {
        this.factory = delegate;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModelCreate = factory.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(viewModelCreate, "create(...)");
        // Reached only with a non-null result, since the check above throws on null; the
        // instanceof test decides whether the callback runs.
        ResourceSelectionViewModel it = viewModelCreate instanceof ResourceSelectionViewModel ? (ResourceSelectionViewModel) viewModelCreate : null;
        if (it != null) {
            this.callback.invoke(it);
        }
        // The same instance the callback saw is returned, not a copy.
        return (V) viewModelCreate;
    }
}
