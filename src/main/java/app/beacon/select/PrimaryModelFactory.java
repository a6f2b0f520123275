package app.beacon.select;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper {@link ViewModelProvider.Factory} that delegates model creation to another factory. If the
 * created model is a {@link SelectBeaconViewModel}, a callback is invoked with the model.
 */
public final class PrimaryModelFactory implements ViewModelProvider.Factory {
  public final ViewModelProvider.Factory delegate;
  public final Function1 onCreated;
  public PrimaryModelFactory(ViewModelProvider.Factory delegate, Function1 onCreated) {
    this.delegate = delegate;
    this.onCreated = onCreated;
  }

  @Override
  public final <V extends ViewModel> V create(final Class<V> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // The delegate decides what is built, and this factory only observes it. The callback runs
    // before the model is returned and only for SelectBeaconViewModel instances. A null model
    // throws.
    ViewModel model = this.delegate.create(modelClass);
    Intrinsics.checkNotNullExpressionValue(model, "create(...)");
    SelectBeaconViewModel viewModel = (SelectBeaconViewModel) (!(model instanceof SelectBeaconViewModel) ? null : model);
    if (viewModel != null) {
      this.onCreated.invoke(viewModel);
    }
    return (V) model;
  }
}
