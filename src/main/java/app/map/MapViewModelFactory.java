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

/**
 * Builds a new MapViewModel on every get(), taking one value from each provider at that moment.
 */
public final class MapViewModelFactory implements dagger.internal.Factory {

    /**
     * Field names do not describe what is provided. The generic type of each provider tells what
     * it supplies.
     */
    public final javax.inject.Provider<LocationUseCase> beaconRepository;
    public final javax.inject.Provider<DeviceSource> supplyRepository;
    public final javax.inject.Provider<MqttBeaconRepository> assignmentUseCase;
    public final javax.inject.Provider<TrackingRepository> locationUseCase;
    public final javax.inject.Provider<SettingsStore> mapUseCase;
    public final javax.inject.Provider<DeviceStatusUseCase> trackingUseCase;
    public final javax.inject.Provider<BeaconResourceService> resourceUseCase;
    public final javax.inject.Provider<TrackingCounter> settingsUseCase;
    public final javax.inject.Provider<TrackingGateway> beaconUseCase;
    public final javax.inject.Provider<SettingsRepository> contextUseCase;
    public final javax.inject.Provider<Context> appContext;
    public final javax.inject.Provider<WarningSource> pageUseCase;

    /**
     * Raw javax.inject.Provider parameters are stored unchecked, so a provider of the wrong type surfaces only as
     * a ClassCastException in get().
     */
    public MapViewModelFactory(javax.inject.Provider beaconRepository,
                               AppComponent.DeviceSourceProvider supplyRepository,
                               javax.inject.Provider assignmentUseCase,
                               javax.inject.Provider locationUseCase,
                               javax.inject.Provider mapUseCase,
                               javax.inject.Provider trackingUseCase,
                               AppComponent.BeaconResourceServiceProvider resourceUseCase,
                               AppComponent.TrackingCounterProvider settingsUseCase,
                               javax.inject.Provider beaconUseCase,
                               javax.inject.Provider contextUseCase,
                               javax.inject.Provider appContext,
                               javax.inject.Provider pageUseCase) {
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
        // The arguments below must follow the MapViewModel constructor's parameter order. Every
        // provider yields a distinct type, so swapping two arguments fails to compile.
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
