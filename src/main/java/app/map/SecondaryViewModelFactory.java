/*
 * Wraps another ViewModelProvider.Factory. The delegate builds the model, and if it is a
 * MapViewModel it is passed to onCreated before create returns it, so the caller can set up the
 * map view model as it is made. Other model types skip onCreated.
 */
package app.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public SecondaryViewModelFactory(ViewModelProvider.Factory factory, Function1 onCreated) {
        this.delegate = factory;
        this.onCreated = onCreated;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        V vCreate = (V) this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(vCreate, "create(...)");
        MapViewModel mapViewModel = vCreate instanceof MapViewModel ? (MapViewModel) vCreate : null;
        if (mapViewModel != null) {
            this.onCreated.invoke(mapViewModel);
        }
        return vCreate;
    }
}
