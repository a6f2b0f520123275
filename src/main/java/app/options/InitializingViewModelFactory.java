/*
 * Wraps another ViewModelProvider.Factory: creation is delegated, and when the new view model is a
 * CoupleBeaconViewModel, onViewModelCreated receives it before it is returned. Setup done in the
 * callback is therefore in place before any caller sees the instance.
 */
package app.options;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.beacon.flow.CoupleBeaconViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InitializingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onViewModelCreated;

    public InitializingViewModelFactory(ViewModelProvider.Factory delegate, Function1 onViewModelCreated) {
        this.delegate = delegate;
        this.onViewModelCreated = onViewModelCreated;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        ViewModel viewModel = this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        // Any other view model type is returned as created, without the callback. A null result
        // from the delegate fails the check above.
        CoupleBeaconViewModel couple = (CoupleBeaconViewModel) (!(viewModel instanceof CoupleBeaconViewModel) ? null : viewModel);
        if (couple != null) {
            this.onViewModelCreated.invoke(couple);
        }
        return (V) viewModel;
    }
}
