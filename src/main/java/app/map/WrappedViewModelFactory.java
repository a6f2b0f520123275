/*
 * Same wrapping as SecondaryViewModelFactory: create goes through the delegate and hands a
 * MapViewModel result to onCreated before returning it. Any other model type is returned without
 * the callback.
 */
package app.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WrappedViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public WrappedViewModelFactory(ViewModelProvider.Factory factory, Function1 onCreated) {
        this.delegate = factory;
        this.onCreated = onCreated;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        V vCreate = (V) this.delegate.create(cls);
        // A null result from the delegate fails this check before onCreated can be reached.
        Intrinsics.checkNotNullExpressionValue(vCreate, "create(...)");
        MapViewModel mapViewModel = vCreate instanceof MapViewModel ? (MapViewModel) vCreate : null;
        if (mapViewModel != null) {
            this.onCreated.invoke(mapViewModel);
        }
        return vCreate;
    }
}
