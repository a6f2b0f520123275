package app.map;

import app.beacon3.Field;
import app.beacon3.FlowUtilsKt;
import settings.MapSettingsViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Coroutine body that starts one collector per map-related flow. Every collector is launched in
 * the scope passed in through value, so all of them live exactly as long as that scope.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final FieldMapController holder;

    public SubscriptionCollector(FieldMapController fieldMapController, kotlin.coroutines.Continuation<? super SubscriptionCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        holder = fieldMapController;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        SubscriptionCollector subscriptionCollector = new SubscriptionCollector(holder, (kotlin.coroutines.Continuation) continuation);
        subscriptionCollector.value = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) subscriptionCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SubscriptionCollector) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // value is set in e() to the scope this body runs in. All six flows below are launched in
        // it.
        CoroutineScope scope = (CoroutineScope) this.value;

        MapViewModel viewModel = holder.mapViewModel;
        // fieldItems is read once, when the subscriptions start. A flow put there later is not
        // collected by this scope.
        Flow devices = (Flow) viewModel.fieldItems.getValue();
        kotlinx.coroutines.flow.FlowKt.launchIn(FlowUtilsKt.mapFlow(new DeviceListCollector(holder, null), devices), scope);

        MapSettingsViewModel settingsViewModel = holder.mapSettingsViewModel;
        // Only the tracking-mode flow is wrapped in catchFlowErrors here. The other five flows are
        // passed on without that wrapper.
        kotlinx.coroutines.flow.Flow trackingModes = FlowUtilsKt.catchFlowErrors(settingsViewModel.mapSettings.getTrackingModes());
        kotlinx.coroutines.flow.FlowKt.launchIn(FlowUtilsKt.mapFlow(new TrackingModeCollector(holder, null), trackingModes), scope);

        kotlinx.coroutines.flow.Flow followModes = settingsViewModel.mapSettings.getFollowMode();
        FollowModeCollector followModeCollector = new FollowModeCollector(holder, null);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(followModes, followModeCollector), scope);

        Flow devicesLoad = (Flow) viewModel.devicesLoad.getValue();
        DevicesLoadCollector devicesLoadCollector = new DevicesLoadCollector(holder, null);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(devicesLoad, devicesLoadCollector), scope);

        Flow store = kotlinx.coroutines.rx2.RxConvertKt.asFlow(settingsViewModel.selectionStore.getSelectedItem());
        SelectedItemCollector selectedItemCollector = new SelectedItemCollector(holder, null);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(store, selectedItemCollector), scope);

        Flow<Field> selectedField = viewModel.selectedField;
        SelectionCollector selectionCollector = new SelectionCollector(holder, null);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(selectedField, selectionCollector), scope);

        return kotlin.Unit.INSTANCE;
    }
}
