/*
 * Sits between a ViewModelProvider and a delegate factory: the delegate constructs every view
 * model, and onCreated only ever receives results that are AppInformationSettingViewModel
 * instances, subclasses included.
 */
package app.beacon.couple;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.information.AppInformationSettingViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModelProvider factory that hands a newly created view model of the
 * expected type to a callback before returning it.
 */
public final class CallbackViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public CallbackViewModelFactory(ViewModelProvider.Factory factory, Function1 function1) {
        this.delegate = factory;
        this.onCreated = function1;
    }

    /**
     * ViewModelProvider calls its factory only when its store has no instance for the requested
     * key, so onCreated fires once per new view model rather than on every lookup; a null from the
     * delegate raises NullPointerException.
     */
    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel values = this.delegate.create(modelClass);
        Intrinsics.checkNotNullExpressionValue(values, "create(...)");
        AppInformationSettingViewModel viewModel =
                values instanceof AppInformationSettingViewModel
                        ? (AppInformationSettingViewModel) values
                        : null;
        if (viewModel != null) {
            this.onCreated.invoke(viewModel);
        }
        return (V)values;
    }
}
