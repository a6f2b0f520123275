/*
 * Wraps another ViewModelProvider factory. It creates the model through the delegate, passes it to
 * the callback when it is a ResourceSelectionViewModel, and returns it unchanged. Models of any
 * other class are returned without calling the callback.
 */
package app.resourceselection.overview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.resources.ResourceSelectionViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/** Passes a freshly created ResourceSelectionViewModel to a callback. */
public final class ResourceOverviewViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onViewModelCreated;

    public ResourceOverviewViewModelFactory(ViewModelProvider.Factory factory, Function1<? super ResourceSelectionViewModel, Unit> onViewModelCreated) {
        this.delegate = factory;
        this.onViewModelCreated = onViewModelCreated;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel create = this.delegate.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        // The callback runs only inside create. A model that the ViewModelProvider serves again
        // from its store, without calling the factory, does not trigger the callback a second
        // time.
        ResourceSelectionViewModel resourceSelectionViewModel = create instanceof ResourceSelectionViewModel ? (ResourceSelectionViewModel) create : null;
        if (resourceSelectionViewModel != null) {
            this.onViewModelCreated.invoke(resourceSelectionViewModel);
        }
        return (V) create;
    }
}
