/*
 * Decorates a ViewModelProvider.Factory: the delegate creates each requested model, and a model
 * that is a CoupleBeaconViewModel is handed to onCreated before it is returned. Models of other
 * classes are returned without the callback.
 */
package app.beacon.summary;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.beacon.flow.CoupleBeaconViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;

    public final Function1<? super CoupleBeaconViewModel, Unit> onCreated;

    public SummaryViewModelFactory(ViewModelProvider.Factory factory, Function1<? super CoupleBeaconViewModel, Unit> callback) {
        delegate = factory;
        onCreated = callback;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // A null model from the delegate makes the check on the next line throw, so the callback
        // never sees null.
        ViewModel viewModel = delegate.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        Function1<? super CoupleBeaconViewModel, Unit> callback = onCreated;
        CoupleBeaconViewModel coupleBeaconViewModel = viewModel instanceof CoupleBeaconViewModel ? (CoupleBeaconViewModel) viewModel : null;
        if (coupleBeaconViewModel != null) {
            callback.invoke(coupleBeaconViewModel);
        }
        // The caller gets the same instance the callback was given.
        return (V) viewModel;
    }
}
