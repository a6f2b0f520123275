/*
 * Lets a callback set up each CoupleBeaconViewModel made by a wrapped factory before the caller
 * receives it; any other view model is returned as the delegate built it.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.beacon.flow.CoupleBeaconViewModel;

public final class InitializingViewModelFactory implements ViewModelProvider.Factory {

    public InitializingViewModelFactory(ViewModelProvider.Factory factory, Function1 function1) {
        this.delegate = factory;
        this.onCreated = function1;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        ViewModel viewModel = this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        // View models of other types become null here, so the callback is skipped for them.
        CoupleBeaconViewModel coupleViewModel = (CoupleBeaconViewModel) (!(viewModel instanceof CoupleBeaconViewModel) ? null : viewModel);
        // Runs once per create call, so a model type created twice gets the callback twice.
        if (coupleViewModel != null) {
            this.onCreated.invoke(coupleViewModel);
        }
        return (V) viewModel;
    }

    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;
}
