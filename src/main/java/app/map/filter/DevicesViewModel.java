package app.map.filter;

import androidx.lifecycle.j0_2;

import app.usecase.DeviceSource;
import app.usecase.TrackingGateway;

import c3.FlowCaster;

import java.util.List;

import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.z_2;

import n4.ScopeKt;

import ud.MutableState;

/**
 * Feeds the device list into devicesState from the moment the view model is built. The
 * collection's lifetime is bound to the scope returned for this instance.
 */
public final class DevicesViewModel extends j0_2 {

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
        FlowCaster.collectIn(new z_2(
                new SplitItemsSuspend(this,null),
                new MapFilterItemsFlow(new c0_2(
                        devicesUseCase.getDeviceState(),
                        devicesUseCase.observeDevices(),
                        new ObserveItemsMapper(null)))
                ),
                ScopeKt.scopeFor(this));

    }
}
