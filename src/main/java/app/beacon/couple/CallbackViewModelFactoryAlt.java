/*
 * Lets a caller observe each AppInformationSettingViewModel built through a delegate factory:
 * creation stays with the delegate, and the result is passed to onCreated when it has that type.
 */
package app.beacon.couple;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.information.AppInformationSettingViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackViewModelFactoryAlt implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public CallbackViewModelFactoryAlt(ViewModelProvider.Factory factory, Function1 function1) {
        this.delegate = factory;
        this.onCreated = function1;
    }

    /**
     * Any other view model type is returned without the callback, and a null from the delegate
     * fails the not-null check before the type test.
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
