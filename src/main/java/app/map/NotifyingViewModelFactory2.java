/*
 * Same wrapping as NotifyingViewModelFactory: the delegate creates the model, a
 * MapSettingsViewModel result is handed to onCreated before it is returned, and other types pass
 * straight through.
 */
package app.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import settings.MapSettingsViewModel;

public final class NotifyingViewModelFactory2 implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public NotifyingViewModelFactory2(ViewModelProvider.Factory factory, Function1 onCreated) {
        this.delegate = factory;
        this.onCreated = onCreated;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <V extends ViewModel> V create(Class<V> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        V vCreate = (V) this.delegate.create(cls);
        Intrinsics.checkNotNullExpressionValue(vCreate, "create(...)");
        // This check runs inside create, so onCreated fires only when the provider actually builds
        // a new model, not when it returns a stored one.
        MapSettingsViewModel settingsViewModel = vCreate instanceof MapSettingsViewModel ? (MapSettingsViewModel) vCreate : null;
        if (settingsViewModel != null) {
            this.onCreated.invoke(settingsViewModel);
        }
        return vCreate;
    }
}
