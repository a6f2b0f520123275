/*
 * Wraps another ViewModelProvider.Factory so that a caller hears about each CoupleBeaconViewModel
 * it creates; the delegate does the construction, and this class only inspects the result.
 */
package app.beacon.couple;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.beacon.flow.CoupleBeaconViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public BeaconViewModelFactory(ViewModelProvider.Factory factory, Function1 function1) {
        this.delegate = factory;
        this.onCreated = function1;
    }

    /**
     * The delegate runs first, and a null result throws NullPointerException. Only a
     * CoupleBeaconViewModel reaches onCreated; every other type is returned untouched and without
     * the callback.
     */
    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel values = this.delegate.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(values, "create(...)");
        CoupleBeaconViewModel viewModel =
                values instanceof CoupleBeaconViewModel
                        ? (CoupleBeaconViewModel) values
                        : null;
        if (viewModel != null) {
            this.onCreated.invoke(viewModel);
        }
        return (V)values;
    }
}
