/*
 * Turns a device list plus an optional list of selected device ids into MapFilterItem.Device rows.
 * invoke creates a fresh instance for each call, stores both arguments in its fields and runs
 * invokeSuspend straight away. Because there are no suspension points, the mapped list is returned
 * directly. Rows keep the order of the input list.
 */
package app.map.filter;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.gojuno.koptional.Optional;
import com.gojuno.koptional.None;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import app.beacon3.Device;

import kotlin.ResultKt;

@DebugMetadata(c = "de.mimetro.active.gui.main.map.filter.MapFilterViewModel$observeItems$1", f = "MapFilterViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveItemsMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List items;
    public Optional filter;

    public ObserveItemsMapper(Continuation<? super ObserveItemsMapper> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object items, Object filter, Object continuation) {
        List itemList = (List) items;
        Optional selection = (Optional) filter;
        Continuation completion = (Continuation) continuation;
        ObserveItemsMapper mapper = new ObserveItemsMapper(completion);
        mapper.items = itemList;
        mapper.filter = selection;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable devices = this.items;
        Optional filterDevices = this.filter;
        // Presizes the output to the input's size when the input is a Collection, and to 10
        // otherwise.
        int capacity = CollectionsKt.collectionSizeOrDefault(devices, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (Device device : (Iterable<Device>) devices) {
            // Without a filter every device counts as selected.
            boolean noFilter = filterDevices instanceof None;
            boolean isSelected = true;
            if (!noFilter) {
                // With a filter present, a device is selected only when its id is in the list: ids
                // [1, 3] over devices 1, 2 and 3 give true, false, true.
                List selectedIds = (List) filterDevices.toNullable();
                if (!(selectedIds != null && selectedIds.contains(device.id))) {
                    isSelected = false;
                }
            }
            list.add(new MapFilterItem.Device(device, isSelected));
        }
        return list;
    }
}
