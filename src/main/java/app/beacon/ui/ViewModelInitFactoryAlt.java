/*
 * Same delegation as ViewModelInitFactory: create asks the wrapped factory and, only for a
 * ResourceListViewModel, hands the new instance to onCreated.m before returning it.
 */
package app.beacon.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelInitFactoryAlt implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final ke.l onCreated;

    public ViewModelInitFactoryAlt(ViewModelProvider.Factory factory, ke.l function1) {
        this.delegate = factory;
        this.onCreated = function1;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        le.i_2.f(modelClass, "modelClass");
        // Any view model that is not a ResourceListViewModel skips onCreated and is returned
        // exactly as the delegate produced it.
        V v = (V) this.delegate.create(modelClass);
        le.i_2.e(v, "create(...)");
        ResourceListViewModel resourceListViewModel = v instanceof ResourceListViewModel ? (ResourceListViewModel) v : null;
        if (resourceListViewModel != null) {
            this.onCreated.m(resourceListViewModel);
        }
        return v;
    }
}
