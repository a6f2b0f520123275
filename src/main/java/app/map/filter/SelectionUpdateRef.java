/*
 * Adapts a DevicesViewModel into a one-argument function over MapFilterItem.Device, reported as a
 * reference to its updateSelection method. Each call launches an UpdateSelectionBlock coroutine
 * and returns Unit at once, without waiting for the coroutine to finish.
 */
package app.map.filter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

public final class SelectionUpdateRef extends FunctionReference implements Function1 {
    public SelectionUpdateRef(DevicesViewModel viewModel) {
        super(1, viewModel, DevicesViewModel.class, "updateSelection",
                "updateSelection(Lde/mimetro/active/gui/main/map/filter/FilterItem$Device;)V", 0);
    }

    @Override
    public final Object invoke(Object item) {
        MapFilterItem.Device selected = (MapFilterItem.Device) item;
        DevicesViewModel viewModel = (DevicesViewModel) this.receiver;
        // Because the coroutine runs in viewModelScope, it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new UpdateSelectionBlock(viewModel, selected, null));
        return Unit.INSTANCE;
    }
}
