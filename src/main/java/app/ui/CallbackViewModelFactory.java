/*
 * Wraps another view model factory and hands every created CoupleBeaconViewModel to a callback
 * before returning it; other view models pass through untouched.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.beacon.flow.CoupleBeaconViewModel;

public final class CallbackViewModelFactory implements ViewModelProvider.Factory {

    public CallbackViewModelFactory(ViewModelProvider.Factory factory, Function1 function1) {
        this.delegate = factory;
        this.onCreated = function1;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The delegate decides what is built for the requested class, and a null result throws.
        ViewModel viewModel = this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        CoupleBeaconViewModel coupleViewModel = (CoupleBeaconViewModel) (!(viewModel instanceof CoupleBeaconViewModel) ? null : viewModel);
        // The callback runs on every create call for this type, before the caller receives the
        // model.
        if (coupleViewModel != null) {
            this.onCreated.invoke(coupleViewModel);
        }
        return (V) viewModel;
    }

    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;
}
