/*
 * Wraps another ViewModelProvider.Factory. create builds the model through the delegate and, when
 * the result is a MapSettingsViewModel, passes it to onCreated before returning it, so the caller
 * can set the model up as it is made. Any other model type is returned without calling onCreated.
 */
package app.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import settings.MapSettingsViewModel;

public final class NotifyingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public NotifyingViewModelFactory(ViewModelProvider.Factory factory, Function1 onCreated) {
        this.delegate = factory;
        this.onCreated = onCreated;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        V vCreate = (V) this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(vCreate, "create(...)");
        MapSettingsViewModel settingsViewModel = vCreate instanceof MapSettingsViewModel ? (MapSettingsViewModel) vCreate : null;
        if (settingsViewModel != null) {
            this.onCreated.invoke(settingsViewModel);
        }
        return vCreate;
    }
}
