/*
 * Receives a CoroutineScope and hands six flow-and-collector pairs to c3.s_2.D with that scope,
 * all sharing the same controller. Field items go to DeviceListCollector, and tracking modes, with
 * errors caught, go to TrackingModeCollector. Follow mode goes to FollowModeCollector, device-load
 * outcomes to DevicesLoadCollector, the settings selection store's item to SelectedItemCollector
 * and selectedField to SelectionCollector.
 */
package app.map;

import app.beacon3.Field;
import app.beacon3.FlowUtilsKt;
import settings.MapSettingsViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

@de.e_2(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionCollector extends de.h_2 implements ke.p_2 {
    // Set by e to the emitted object, which o casts to the CoroutineScope that every collection is
    // handed.
    public Object value;
    public final FieldMapController holder;

    public SubscriptionCollector(FieldMapController fieldMapController, be.d_2<? super SubscriptionCollector> continuation) {
        super(2, (be.d_2) continuation);
        holder = fieldMapController;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object obj, be.d_2<?> continuation) {
        // Builds a fresh instance that shares holder and carries obj; z calls o on it straight
        // away.
        SubscriptionCollector subscriptionCollector = new SubscriptionCollector(holder, (be.d_2) continuation);
        subscriptionCollector.value = obj;
        return (be.d_2<xd.o_2>) (be.d_2) subscriptionCollector;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        return ((SubscriptionCollector) e(value, (be.d_2) continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        x2.c_2.U(result);
        CoroutineScope scope = (CoroutineScope) this.value;

        MapViewModel viewModel = holder.mapViewModel;
        Flow devices = (Flow) viewModel.fieldItems.getValue();
        // Collectors are built with a null continuation. Each emission goes through their create
        // or e, which builds a fresh instance holding the value.
        c3.s_2.D(FlowUtilsKt.mapFlow(new DeviceListCollector(holder, null), devices), scope);

        MapSettingsViewModel settingsViewModel = holder.mapSettingsViewModel;
        // Only the tracking-mode flow is wrapped by catchFlowErrors before it is mapped.
        kotlinx.coroutines.flow.n_2 trackingModes = FlowUtilsKt.catchFlowErrors(settingsViewModel.mapSettings.getTrackingModes());
        c3.s_2.D(FlowUtilsKt.mapFlow(new TrackingModeCollector(holder, null), trackingModes), scope);

        kotlinx.coroutines.flow.b_2 followModes = settingsViewModel.mapSettings.getFollowMode();
        FollowModeCollector followModeCollector = new FollowModeCollector(holder, null);
        c3.s_2.D(new kotlinx.coroutines.flow.z_2(followModeCollector, followModes), scope);

        Flow devicesLoad = (Flow) viewModel.devicesLoad.getValue();
        DevicesLoadCollector devicesLoadCollector = new DevicesLoadCollector(holder, null);
        c3.s_2.D(new kotlinx.coroutines.flow.z_2(devicesLoadCollector, devicesLoad), scope);

        // The selection store's item passes through c3.s_2.o before reaching
        // SelectedItemCollector, while selectedField feeds SelectionCollector directly.
        Flow store = c3.s_2.o(settingsViewModel.selectionStore.getSelectedItem());
        SelectedItemCollector selectedItemCollector = new SelectedItemCollector(holder, null);
        c3.s_2.D(new kotlinx.coroutines.flow.z_2(selectedItemCollector, store), scope);

        Flow<Field> selectedField = viewModel.selectedField;
        SelectionCollector selectionCollector = new SelectionCollector(holder, null);
        c3.s_2.D(new kotlinx.coroutines.flow.z_2(selectionCollector, selectedField), scope);

        return xd.o_2.a;
    }
}
