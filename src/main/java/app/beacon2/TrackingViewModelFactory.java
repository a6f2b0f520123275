/*
 * A `ViewModelProvider.Factory` that passes every request to `delegate`. It reports each
 * `BeaconViewModel` it produces to the `onCreated` callback, then returns the model. Other classes
 * are returned without any callback.
 */
package app.beacon2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;
    public final Function1 onCreated;

    public TrackingViewModelFactory(ViewModelProvider.Factory delegate, Function1 onCreated) {
        this.delegate = delegate;
        this.onCreated = onCreated;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModel = this.delegate.create(modelClass);
        // A null from the wrapped factory raises an exception here, so this factory never returns
        // null.
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        BeaconViewModel beaconViewModel = viewModel instanceof BeaconViewModel ? (BeaconViewModel) viewModel : null;
        if (beaconViewModel != null) {
            // Called before the model is returned, so the callback can set the model up before any
            // caller uses it.
            this.onCreated.invoke(beaconViewModel);
        }
        // The unchecked cast relies on the delegate honouring `modelClass`.
        return (V) viewModel;
    }
}
