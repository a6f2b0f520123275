package app.map.filter;

import core.Unit;

import functions.Function1;

import internal.FunctionReference;

import scopes.ViewModelScopes;

import support.CoroutineHelpers;

/**
 * Reference to DevicesViewModel.updateSelection. Invoking it launches the update in the view
 * model's scope, so invoke returns at once and the work is cancelled when the view model is
 * cleared.
 */
public final class SelectionUpdateRef extends FunctionReference implements Function1 {
    public SelectionUpdateRef(DevicesViewModel viewModel) {
        super(1, viewModel, DevicesViewModel.class, "updateSelection",
                "updateSelection(Lde/mimetro/active/gui/main/map/filter/FilterItem$Device;)V", 0);
    }

    @Override
    public final Object invoke(Object item) {
        MapFilterItem.Device selected = (MapFilterItem.Device) item;
        DevicesViewModel viewModel = (DevicesViewModel) this.receiver;
        CoroutineHelpers.launch(ViewModelScopes.getViewModelScope(viewModel), null, 0,
                new UpdateSelectionBlock(viewModel, selected, null), 3);
        return Unit.INSTANCE;
    }
}
