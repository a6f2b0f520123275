/*
 * Wraps another ViewModelProvider.Factory and delegates creation to it. When the result is a
 * ProfileViewModel, the callback is run with it before it is returned.
 */
package app.profile.flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryWrapper implements ViewModelProvider.Factory {
    public final Function1 callback;

    public final ViewModelProvider.Factory factory;

    public ViewModelFactoryWrapper(ViewModelProvider.Factory factory, Function1 callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        V v = (V) this.factory.create(cls);
        Intrinsics.checkNotNullExpressionValue(v, "create(...)");
        // Other view model types skip the callback but are still returned. The callback runs
        // synchronously inside create.
        if (v instanceof ProfileViewModel) {
            this.callback.invoke(v);
        }
        return v;
    }
}
