/*
 * A Dagger factory that builds one of five kinds of object, chosen by index, each time get is
 * called. Indices 0 to 3 combine the values of two providers to construct a view model, MQTT
 * dependencies or a registration DAO. Any other index builds a PowerSupplyReceiver from the
 * Context the provider gives; the ApplicationModule constructor sets that index to 4.
 */
package app.profile.flow;

import android.content.Context;

import app.beacon.DateFormatter;

import app.usecase.SyncUseCase;
import app.usecase.SettingsRepository;
import app.usecase.TrackingGateway;

import kotlin.jvm.internal.Intrinsics;

import app.data.dao.RegistrationDaoImpl;
import app.data.dao.StringTransformer;

import app.storage.TokenDao;

import app.factory.ApplicationModule;

import app.power.PowerSupplyReceiver;

import app.gui.registration.RegisterViewModel;

import dagger.internal.Factory;

import mqtt.MqttDependencies;
import mqtt.PayloadMapper;

import javax.inject.Provider;

public final class DependencyProvider implements Factory {

    public final Provider provider;

    public final int index;

    /**
     * This is a Provider for indices 0 to 3, but for the default branch it must be the
     * ApplicationModule, which get casts; the wrong kind throws ClassCastException in get.
     */
    public final Object secondaryProvider;

    public DependencyProvider(Provider provider, Provider secondaryProvider, int i) {
        this.index = i;
        this.provider = provider;
        this.secondaryProvider = secondaryProvider;
    }

    public DependencyProvider(ApplicationModule applicationModule, Provider provider) {
        this.index = 4;
        this.secondaryProvider = applicationModule;
        this.provider = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        int i = this.index;
        Object secondaryProvider = this.secondaryProvider;
        Provider provider = this.provider;
        switch (i) {
            case 0:
                // Both providers are queried on every call, so each get returns a new object built
                // from whatever they supply.
                Object dependency = provider.get();
                return new ProfileViewModel((SettingsRepository) dependency, (TrackingGateway) ((Provider) secondaryProvider).get());
            case 1:
                Object dependency2 = provider.get();
                return new RegisterViewModel((SyncUseCase) dependency2, (TrackingGateway) ((Provider) secondaryProvider).get());
            case 2:
                Object dependency3 = provider.get();
                return new MqttDependencies((DateFormatter) dependency3, (PayloadMapper) ((Provider) secondaryProvider).get());
            case 3:
                Object dependency4 = provider.get();
                return new RegistrationDaoImpl((TokenDao) dependency4, (StringTransformer) ((Provider) secondaryProvider).get());
            default:
                ApplicationModule applicationModule = (ApplicationModule) secondaryProvider;
                Object dependency5 = provider.get();
                Context context = (Context) dependency5;
                // A null Context fails this check.
                Intrinsics.checkNotNullParameter(context, "context");
                return new PowerSupplyReceiver(context);
        }
    }
}
