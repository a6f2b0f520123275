package app.resource.select;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Wraps another factory. Every SelectResourceViewModel it creates is passed to onCreated once;
 * view models of any other class are returned untouched.
 */
public final class ViewModelInitFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory factory;
    public final kotlin.jvm.functions.Function1 onCreated;

    public ViewModelInitFactory(
            ViewModelProvider.Factory factory,
            kotlin.jvm.functions.Function1 onCreated
    ) {
        this.factory = factory;
        this.onCreated = onCreated;
    }

    @Override
    public <V extends ViewModel> V create(Class<V> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        ViewModel obj = factory.create(modelClass);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "create(...)");

        SelectResourceViewModel vm =
                (!(obj instanceof SelectResourceViewModel)) ? null : (SelectResourceViewModel) obj;

        // onCreated runs only when the wrapped factory makes a new instance. A view model the
        // provider already holds never reaches this method.
        if (vm != null) {
            onCreated.invoke(vm);
        }

        return (V) obj;
    }
}
