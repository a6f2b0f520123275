/*
 * Delegates model creation to another factory and returns the result unchanged. When the created
 * model is a ResourceSelectionViewModel, it is handed to the callback first; any other model class
 * skips the callback.
 */
package app.resourceselection.overview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.resources.ResourceSelectionViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/** Passes a freshly created ResourceSelectionViewModel to a callback. */
public final class ResourceOverviewViewModelFactoryAlt implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onViewModelCreated;

    public ResourceOverviewViewModelFactoryAlt(ViewModelProvider.Factory factory, Function1<? super ResourceSelectionViewModel, Unit> onViewModelCreated) {
        this.delegate = factory;
        this.onViewModelCreated = onViewModelCreated;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel create = this.delegate.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        // The callback fires only when the delegate builds a new instance. A model reused from the
        // ViewModelStore never passes through here, so the callback does not see it again.
        ResourceSelectionViewModel resourceSelectionViewModel = create instanceof ResourceSelectionViewModel ? (ResourceSelectionViewModel) create : null;
        if (resourceSelectionViewModel != null) {
            this.onViewModelCreated.invoke(resourceSelectionViewModel);
        }
        return (V) create;
    }
}
