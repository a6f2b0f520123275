/*
 * Wraps another view model factory, lets it build every requested model and returns the result
 * unchanged. When the created model is a beacon view model, the callback receives it first, so the
 * caller can hook into each new instance before the owner gets it.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.beacons.BeaconViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that delegates creation and hands each created beacon view model
 * to the callback.
 */
public final class ObservingViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory factory;
    public final Function1 callback;

    public ObservingViewModelFactory(ViewModelProvider.Factory factory, Function1 lambda) {
        this.factory = factory;
        this.callback = lambda;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        V v = (V) this.factory.create(cls);
        Intrinsics.checkNotNullExpressionValue(v, "create(...)");
        // Models of any other class skip the callback silently.
        V v2 = v instanceof BeaconViewModel ? v : null;
        if (v2 != null) {
            this.callback.invoke(v2);
        }
        return v;
    }
}
