/*
 * Wraps another ViewModelProvider.Factory so that view models get extra setup when they are
 * created. create hands construction to the delegate, and when the result is a DevicesViewModel it
 * passes it to the initializer before returning it. Any other view model type is returned exactly
 * as the delegate built it.
 */
package app.map.filter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

public final class ConfiguringViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 initializer;

    public ConfiguringViewModelFactory(ViewModelProvider.Factory delegate, Function1 initializer) {
        this.delegate = delegate;
        this.initializer = initializer;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        ViewModel viewModel = delegate.create(modelClass);
        DevicesViewModel devicesViewModel =
                (DevicesViewModel) (!(viewModel instanceof DevicesViewModel) ? null : viewModel);
        if (devicesViewModel != null) {
            initializer.invoke(devicesViewModel);
        }
        return (V) viewModel;
    }
}
