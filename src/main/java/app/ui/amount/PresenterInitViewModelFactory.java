/*
 * Wraps another ViewModelProvider factory. create lets the delegate build the view model, then
 * passes it to the callback when it is a ResourceSelectionViewModel, so the caller can set it up
 * before anyone uses it. Other view models come back untouched.
 */
package app.ui.amount;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.resources.ResourceSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterInitViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory factory;

    public final Function1<? super ResourceSelectionViewModel, Unit> callback;

    public PresenterInitViewModelFactory(ViewModelProvider.Factory delegate, Function1<? super ResourceSelectionViewModel, Unit> callback) {
        this.factory = delegate;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModelCreate = factory.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(viewModelCreate, "create(...)");
        // A null from the delegate has already failed the check above, so only a wrong type skips
        // the callback here.
        ResourceSelectionViewModel it = viewModelCreate instanceof ResourceSelectionViewModel ? (ResourceSelectionViewModel) viewModelCreate : null;
        if (it != null) {
            this.callback.invoke(it);
        }
        // The delegate's own instance is returned, so the callback's changes stay on the object
        // the caller receives.
        return (V) viewModelCreate;
    }
}
