// Toggles one device in the map filter's selection.
package app.map.filter;

import com.gojuno.koptional.Some;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Body of DevicesViewModel.updateSelection, launched by SelectionUpdateRef. The new selection is
 * the devices shown as selected, with the clicked device flipped; it is stored through the device
 * use case, whose selection flow then rebuilds the rows.
 */
public final class UpdateSelectionBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DevicesViewModel viewModel;
    public final MapFilterItem.Device selected;

    public UpdateSelectionBlock(DevicesViewModel viewModel, MapFilterItem.Device selected, Continuation<? super UpdateSelectionBlock> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.selected = selected;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateSelectionBlock(viewModel, selected, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List<MapFilterItem> items = viewModel.devicesState.getValue();
        List<String> ids = new ArrayList<>();
        if (items != null) {
            for (MapFilterItem item : items) {
                // Headers carry no device; every other row counts when it is shown as selected.
                if (item instanceof MapFilterItem.Device && ((MapFilterItem.Device) item).isSelected) {
                    ids.add(((MapFilterItem.Device) item).device.id);
                }
            }
        }
        String id = selected.device.id;
        if (selected.isSelected) {
            ids.remove(id);
        } else if (!ids.contains(id)) {
            ids.add(id);
        }
        viewModel.devicesUseCase.setDeviceIds(new Some<>(ids));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateSelectionBlock) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
