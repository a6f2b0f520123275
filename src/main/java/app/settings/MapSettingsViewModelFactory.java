/*
 * Wraps another view model factory: the delegate builds whatever class is requested, and a
 * MapSettingsViewModel result goes to the callback before it is returned, while any other class
 * passes through untouched.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import settings.MapSettingsViewModel;

// Delegates creation and hands each new MapSettingsViewModel to onCreated
public final class MapSettingsViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public MapSettingsViewModelFactory(ViewModelProvider.Factory factory, Function1 onCreated) {
        this.delegate = factory;
        this.onCreated = onCreated;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> clazz) {
        boolean bl = true;
        Intrinsics.checkNotNullParameter(clazz, (String)"modelClass");
        // The delegate must not return null; the Kotlin check throws otherwise.
        Object object = this.delegate.create(clazz);
        Intrinsics.checkNotNullExpressionValue(object, (String)"create(...)");
        Object object2 = object instanceof MapSettingsViewModel ? object : null;
        if (object2 == null) {
            bl = false;
        }
        // The callback runs at most once per create, and before the caller receives the model, so
        // any setup it does is in place on first use.
        if (bl && object2 != null) {
            this.onCreated.invoke(object2);
        }
        return (V)object;
    }
}
