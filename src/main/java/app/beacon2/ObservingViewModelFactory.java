/*
 * Wraps another view-model factory and lets it do the creation. When the new object is a
 * `BeaconViewModel`, the factory hands it to `onCreated` before returning it. Any other view-model
 * type passes through untouched.
 */
package app.beacon2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObservingViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public ObservingViewModelFactory(ViewModelProvider.Factory delegate, Function1 onCreated) {
        this.delegate = delegate;
        this.onCreated = onCreated;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModel = this.delegate.create(modelClass);
        // If the wrapped factory returns null, the call fails here rather than returning null to
        // the provider.
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        BeaconViewModel beaconViewModel = viewModel instanceof BeaconViewModel ? (BeaconViewModel) viewModel : null;
        if (beaconViewModel != null) {
            // Runs synchronously, before the caller receives the model. The provider calls
            // `create` only when it has no stored instance, so this runs once per new instance.
            this.onCreated.invoke(beaconViewModel);
        }
        // Returns the very object the wrapped factory made, whatever its type.
        return (V) viewModel;
    }
}
