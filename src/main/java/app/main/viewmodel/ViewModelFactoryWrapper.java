package app.main.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ke.l;

import le.i_2;

public final class ViewModelFactoryWrapper implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegateFactory;
    public final l onCreated;

    public ViewModelFactoryWrapper(ViewModelProvider.Factory delegateFactory, l onCreated) {
        this.delegateFactory = delegateFactory;
        this.onCreated = onCreated;
    }

    public <V extends ViewModel> V create(Class<V> modelClass) {
        i_2.f(modelClass, "modelClass");
        V create = this.delegateFactory.create(modelClass);
        i_2.e(create, "create(...)");
        // Only MainViewModel instances reach the callback; other view models are returned
        // unchanged.
        MainViewModel it = create instanceof MainViewModel ? (MainViewModel) create : null;
        if (it != null) {
            // This runs before returning, so setup finishes before the caller receives the model.
            this.onCreated.m(it);
        }
        return create;
    }
}
