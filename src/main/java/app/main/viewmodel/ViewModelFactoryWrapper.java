/*
 * Wraps another ViewModelProvider.Factory: creation is delegated, and when the new view model is a
 * MainViewModel the onCreated callback receives it before it is returned. Other view model types
 * pass through untouched.
 */
package app.main.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryWrapper implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegateFactory;
    public final Function1 onCreated;

    public ViewModelFactoryWrapper(ViewModelProvider.Factory delegateFactory, Function1 onCreated) {
        this.delegateFactory = delegateFactory;
        this.onCreated = onCreated;
    }

    /**
     * ViewModelProvider calls create only when its store lacks the model, so the callback runs
     * once per new instance, not on each retrieval.
     */
    public <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        V create = this.delegateFactory.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        // The instanceof test yields null for other types, which skips the callback.
        MainViewModel it = create instanceof MainViewModel ? (MainViewModel) create : null;
        if (it != null) {
            this.onCreated.invoke(it);
        }
        return create;
    }
}
