/*
 * A ViewModelProvider.Factory that delegates creation and passes any CoupleBeaconViewModel it
 * creates to callback before returning it, so the caller can prepare the model as it is made.
 * Other model classes are returned untouched. The provider calls create only when no instance is
 * stored yet, so callback does not run again for a reused model.
 */
package app.beacon.flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryWrapper implements ViewModelProvider.Factory {
    public final Function1 callback;
    public final ViewModelProvider.Factory delegate;

    public ViewModelFactoryWrapper(ViewModelProvider.Factory delegate, Function1 function1) {
        this.delegate = delegate;
        this.callback = function1;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> cls) {
        CoupleBeaconViewModel viewModel;
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        ViewModel create = this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        if (create instanceof CoupleBeaconViewModel) {
            viewModel = (CoupleBeaconViewModel) create;
        } else {
            viewModel = null;
        }
        if (viewModel != null) {
            this.callback.invoke(viewModel);
        }
        return (V) create;
    }
}
