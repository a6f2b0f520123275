/*
 * Wraps another ViewModelProvider.Factory and passes each model it creates to the onCreated
 * callback when that model is a CoupleBeaconViewModel, then returns it; other model classes come
 * back without the callback running.
 */
package app.beacon.summary;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.beacon.flow.CoupleBeaconViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;

    public final Function1<? super CoupleBeaconViewModel, Unit> onCreated;

    public BeaconViewModelFactory(ViewModelProvider.Factory factory, Function1<? super CoupleBeaconViewModel, Unit> callback) {
        this.delegate = factory;
        this.onCreated = callback;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModel = this.delegate.create(modelClass);
        // The delegate must return a non-null model; a null result throws here, before the
        // callback runs.
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        Function1<? super CoupleBeaconViewModel, Unit> callback = this.onCreated;
        CoupleBeaconViewModel coupleBeaconViewModel = viewModel instanceof CoupleBeaconViewModel ? (CoupleBeaconViewModel) viewModel : null;
        if (coupleBeaconViewModel != null) {
            callback.invoke(coupleBeaconViewModel);
        }
        // The instance the delegate made is returned, so whatever the callback did to it is seen
        // by the caller.
        return (V) viewModel;
    }
}
