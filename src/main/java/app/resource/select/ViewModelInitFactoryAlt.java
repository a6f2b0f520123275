package app.resource.select;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same wrapping as ViewModelInitFactory: each new SelectResourceViewModel goes to onCreated once;
 * other classes pass through unchanged.
 */
public final class ViewModelInitFactoryAlt implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory factory;
    public final kotlin.jvm.functions.Function1 onCreated;

    public ViewModelInitFactoryAlt(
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

        // The callback runs before the view model is returned, so it sees the instance before any
        // caller of the provider does.
        if (vm != null) {
            onCreated.invoke(vm);
        }

        return (V) obj;
    }
}
