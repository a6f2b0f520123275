/*
 * Wraps another ViewModelProvider.Factory. create lets the delegate build the model and, when that
 * model is a FeedbackViewModel, runs initializer on it before returning the same instance.
 */
package app.ui.clicks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delegates view model creation and passes every created {@link BeaconUseCase5} to the initializer.
 */
public final class ViewModelFactoryWrapper implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Function1 initializer;

    public ViewModelFactoryWrapper(ViewModelProvider.Factory delegate, Function1 initializer) {
        this.delegate = delegate;
        this.initializer = initializer;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel created = this.delegate.create(modelClass);
        // A null from the delegate throws here instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(created, "create(...)");
        FeedbackViewModel beaconUseCase5 = created instanceof FeedbackViewModel ? (FeedbackViewModel) created : null;
        if (beaconUseCase5 != null) {
            // Runs once per creation. ViewModelProvider calls create only when its store has no
            // instance for the key, so a model reused across configuration changes is not
            // initialized again.
            this.initializer.invoke(beaconUseCase5);
        }
        return (T) created;
    }
}
