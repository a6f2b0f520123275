package app.map.filter;

import androidx.lifecycle.ViewModel;

import app.usecase.DeviceSource;
import app.usecase.TrackingGateway;

import kotlinx.coroutines.flow.FlowKt;

import java.util.List;


import androidx.lifecycle.ViewModelKt;

import ud.MutableState;

import com.gojuno.koptional.None;

/**
 * Feeds the device list into devicesState from the moment the view model is built. The
 * collection's lifetime is bound to the scope returned for this instance.
 */
public final class DevicesViewModel extends ViewModel {

    public final DeviceSource devicesUseCase;    
    public final TrackingGateway analyticsUseCase;

    public final MutableState<List<MapFilterItem>> devicesState;
    public final MutableState devices;

    public DevicesViewModel(DeviceSource devicesUseCase, TrackingGateway analyticsUseCase) {
        this.devicesUseCase = devicesUseCase;
        this.analyticsUseCase = analyticsUseCase;

        devicesState = new MutableState<>();
        // Both fields refer to the same MutableState object, so anything written through one is
        // seen through the other.
        devices = devicesState;

        // Collection starts inside the constructor, so both use cases must be usable before this
        // object is built.
        FlowKt.launchIn(FlowKt.onEach(
                new MapFilterItemsFlow(FlowKt.combine(
                        devicesUseCase.getDeviceState(),
                        devicesUseCase.observeDevices(),
                        new ObserveItemsMapper(null))),
                new SplitItemsSuspend(this,null)
                ),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this));

    }

    /**
     * Drops the device filter, so the map shows every device again (the filter screen's reset
     * action).
     */
    @SuppressWarnings("unchecked")
    public final void clearFilter() {
        devicesUseCase.setDeviceIds(None.INSTANCE);
    }

    /**
     * Runs before the screen closes on back and up (MapFilterFragment.resetFilter). Each tap has
     * already stored the devices chosen (UpdateSelectionBlock), which the map shows, so nothing is
     * left to apply.
     */
    public final void applyFilter() {
    }
}
