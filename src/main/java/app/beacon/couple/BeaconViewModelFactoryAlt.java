/*
 * Decorates a delegate ViewModelProvider.Factory: the delegate builds the view model, and a
 * CoupleBeaconViewModel result is passed to onCreated before the provider stores it.
 */
package app.beacon.couple;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.beacon.flow.CoupleBeaconViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconViewModelFactoryAlt implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public BeaconViewModelFactoryAlt(ViewModelProvider.Factory factory, Function1 function1) {
        this.delegate = factory;
        this.onCreated = function1;
    }

    /**
     * The callback runs synchronously inside create, so anything it sets on the view model is in
     * place before the caller gets it back; a null from the delegate throws NullPointerException
     * instead.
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
