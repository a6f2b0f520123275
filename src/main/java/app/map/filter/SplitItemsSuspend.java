/*
 * Arranges mapped device rows into sections and publishes the result to the view model's
 * devicesState. invoke builds a fresh instance through create, which holds the incoming list, and
 * runs invokeSuspend immediately. There are no suspension points, so the state is set before
 * invoke returns.
 */
package app.map.filter;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.Profile;

import kotlin.ResultKt;

@DebugMetadata(c = "de.mimetro.active.gui.main.map.filter.MapFilterViewModel$observeItems$3", f = "MapFilterViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplitItemsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final DevicesViewModel viewModel;

    public SplitItemsSuspend(DevicesViewModel viewModel, Continuation<? super SplitItemsSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object items, Continuation<?> continuation) {
        SplitItemsSuspend task = new SplitItemsSuspend(viewModel, (Continuation) continuation);
        task.items = items;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List items = (List) this.items;
        DevicesViewModel viewModel = this.viewModel;
        // An empty input publishes an empty list with no headers.
        if (items.isEmpty()) {
            viewModel.devicesState.setValue(EmptyList.INSTANCE);
            return Unit.INSTANCE;
        }
        // Devices other than persons come first, each group under its own header.
        List<MapFilterItem> devices = new ArrayList<>();
        Collection actives = new ArrayList<>();
        for (Object item : items) {
            // Every item must be a MapFilterItem.Device, because the cast fails on anything else.
            if (((MapFilterItem.Device) item).device.profileType != Profile.ProfileType.PERSON) {
                actives.add(item);
            }
        }
        // A group with no members gets no header, so an input of only persons yields a single
        // header.
        if (!actives.isEmpty()) {
            devices.add(new MapFilterItem.Header(2131887175));
            devices.addAll(actives);
        }
        Collection persons = new ArrayList<>();
        // A second pass over the same input keeps persons in their original order too: for A
        // (other), B (person), C (other) the result is header, A, C, header, B.
        for (Object item : items) {
            if (((MapFilterItem.Device) item).device.profileType == Profile.ProfileType.PERSON) {
                persons.add(item);
            }
        }
        if (!persons.isEmpty()) {
            devices.add(new MapFilterItem.Header(2131887176));
            devices.addAll(persons);
        }
        viewModel.devicesState.setValue(devices);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object items, Object continuation) {
        return ((SplitItemsSuspend) (Object) create((List) items, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
