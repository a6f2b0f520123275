/*
 * Builds a MapViewModel from twelve dependency holders, calling get() on each of them every time
 * the factory's own get() runs. The holders are stored at construction and never replaced, so one
 * factory can build several view models. Whether those view models share dependencies depends on
 * what each holder's get() returns.
 */
package app.map;

import android.content.Context;

import app.beacon4.BeaconResourceService;
import app.di.AppComponent;
import app.usecase.DeviceSource;
import app.usecase.DeviceStatusUseCase;
import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.SettingsRepository;
import app.usecase.SettingsStore;
import app.usecase.TrackingCounter;
import app.usecase.TrackingGateway;
import app.usecase.TrackingRepository;
import app.usecase.WarningSource;

public final class MapViewModelFactory implements k8.c_2 {

    /**
     * The field names do not match the types they hold, so go by the type argument. For example,
     * beaconRepository supplies the LocationUseCase and supplyRepository supplies the
     * DeviceSource.
     */
    public final wd.a_2<LocationUseCase> beaconRepository;
    public final wd.a_2<DeviceSource> supplyRepository;
    public final wd.a_2<MqttBeaconRepository> assignmentUseCase;
    public final wd.a_2<TrackingRepository> locationUseCase;
    public final wd.a_2<SettingsStore> mapUseCase;
    public final wd.a_2<DeviceStatusUseCase> trackingUseCase;
    public final wd.a_2<BeaconResourceService> resourceUseCase;
    public final wd.a_2<TrackingCounter> settingsUseCase;
    public final wd.a_2<TrackingGateway> beaconUseCase;
    public final wd.a_2<SettingsRepository> contextUseCase;
    public final wd.a_2<Context> appContext;
    public final wd.a_2<WarningSource> pageUseCase;

    /**
     * Three arguments are typed as AppComponent providers rather than wd.a_2, so those classes
     * must be assignable to wd.a_2 for the fields to accept them. None of the arguments is checked
     * for null.
     */
    public MapViewModelFactory(wd.a_2 beaconRepository,
                               AppComponent.DeviceSourceProvider supplyRepository,
                               wd.a_2 assignmentUseCase,
                               wd.a_2 locationUseCase,
                               wd.a_2 mapUseCase,
                               wd.a_2 trackingUseCase,
                               AppComponent.BeaconResourceServiceProvider resourceUseCase,
                               AppComponent.TrackingCounterProvider settingsUseCase,
                               wd.a_2 beaconUseCase,
                               wd.a_2 contextUseCase,
                               wd.a_2 appContext,
                               wd.a_2 pageUseCase) {
        this.beaconRepository = beaconRepository;
        this.supplyRepository = supplyRepository;
        this.assignmentUseCase = assignmentUseCase;
        this.locationUseCase = locationUseCase;
        this.mapUseCase = mapUseCase;
        this.trackingUseCase = trackingUseCase;
        this.resourceUseCase = resourceUseCase;
        this.settingsUseCase = settingsUseCase;
        this.beaconUseCase = beaconUseCase;
        this.contextUseCase = contextUseCase;
        this.appContext = appContext;
        this.pageUseCase = pageUseCase;
    }

    @Override
    public final Object get() {
        // MapViewModel takes its twelve arguments by position, in field declaration order from
        // LocationUseCase to WarningSource, so the order here must match its constructor.
        LocationUseCase bItem = beaconRepository.get();
        DeviceSource sItem = supplyRepository.get();
        MqttBeaconRepository aItem = assignmentUseCase.get();
        TrackingRepository lItem = locationUseCase.get();
        SettingsStore mItem = mapUseCase.get();
        DeviceStatusUseCase tItem = trackingUseCase.get();
        BeaconResourceService rItem = resourceUseCase.get();
        TrackingCounter cItem = settingsUseCase.get();
        TrackingGateway uItem = beaconUseCase.get();
        SettingsRepository cItem2 = contextUseCase.get();
        Context pItem = appContext.get();
        WarningSource wItem = pageUseCase.get();
        return new MapViewModel(bItem, sItem, aItem, lItem, mItem, tItem, rItem, cItem, uItem, cItem2, pItem, wItem);
    }
}
