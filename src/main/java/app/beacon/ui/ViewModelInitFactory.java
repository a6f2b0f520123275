package app.beacon.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Wraps another factory and runs onCreated on each ResourceListViewModel it creates. Any other
 * view model is returned untouched.
 */
public final class ViewModelInitFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final kotlin.jvm.functions.Function1 onCreated;

    public ViewModelInitFactory(ViewModelProvider.Factory factory, kotlin.jvm.functions.Function1 function1) {
        this.delegate = factory;
        this.onCreated = function1;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        V v = (V) this.delegate.create(modelClass);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "create(...)");
        ResourceListViewModel resourceListViewModel = v instanceof ResourceListViewModel ? (ResourceListViewModel) v : null;
        if (resourceListViewModel != null) {
            // Runs before the model is returned, so the caller gets it with onCreated already
            // applied.
            this.onCreated.invoke(resourceListViewModel);
        }
        return v;
    }
}
