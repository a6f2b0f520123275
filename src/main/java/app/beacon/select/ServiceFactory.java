/*
 * Acts as one factory class for four unrelated objects, chosen by the kind passed at construction.
 * Each get() call reads all three stored fields' get() results and passes them to a new instance's
 * constructor. Nothing is cached, so every call yields a new object. The wiring must pair each
 * kind with fields whose results fit that constructor's parameter types, in the same order.
 */
package app.beacon.select;

import android.content.Context;

import app.cultures.SelectCulturesViewModel;

import app.repository.BeaconFieldSource;
import app.repository.BeaconRepository;
import app.repository.BeaconSupplyRepository;

import app.usecase.BeaconUseCaseImpl2;
import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.SettingsRepository;
import app.usecase.TrackingGateway;
import app.usecase.TrackingRepository;
import app.usecase.VersionUseCase;

import app.welcome.WelcomeTourViewModel;

import k8.c_2;

public final class ServiceFactory implements c_2 {
    public final int kind;
    public final wd.a_2 firstProvider;
    public final wd.a_2 secondProvider;
    public final wd.a_2 thirdProvider;

    public ServiceFactory(wd.a_2 firstProvider, wd.a_2 secondProvider, wd.a_2 thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Kinds 0, 1 and 2 select a view model. Any other value, for example 7 or -1, falls
        // through to BeaconUseCaseImpl2.
        switch(this.kind) {
            case 0:
                // The casts throw ClassCastException if the fields wired for this kind return
                // objects of other types.
                return new SelectBeaconViewModel((LocationUseCase)this.firstProvider.get(), (MqttBeaconRepository)this.secondProvider.get(), (Context)this.thirdProvider.get());
            case 1:
                return new SelectCulturesViewModel((TrackingRepository)this.firstProvider.get(), (Context)this.secondProvider.get(), (TrackingGateway)this.thirdProvider.get());
            case 2:
                return new WelcomeTourViewModel((SettingsRepository) this.firstProvider.get(), (VersionUseCase)this.secondProvider.get(), (TrackingGateway)this.thirdProvider.get());
            default:
                return new BeaconUseCaseImpl2((BeaconRepository)this.firstProvider.get(), (BeaconFieldSource)this.secondProvider.get(), (BeaconSupplyRepository)this.thirdProvider.get());
        }

    }
}
