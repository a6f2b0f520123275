package app.di2;

import app.api2.ApiConfiguration;
import de.mimetro.api.beacon.BeaconService;
import k8.c_2;
import le.i_2;
import app.coroutines.c0_2;
import wd.a_2;

/**
 * Creates BeaconService against beaconUrl; no other factory shown uses that URL.
 */
public final class BeaconServiceFactory implements c_2 {
    public final ServiceModule serviceModule;
    public final a_2<c0_2.b_2> retrofitBuilderProvider;
    public final a_2<ApiConfiguration> configurationProvider;

    public BeaconServiceFactory(ServiceModule serviceModule, a_2<c0_2.b_2> retrofitBuilderProvider, a_2<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        c0_2.b_2 builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // Throws only if serviceModule is null; the module is otherwise unused.
        serviceModule.getClass();
        i_2.f(builder, "retrofitBuilder");
        i_2.f(configuration, "configuration");
        builder.a(configuration.beaconUrl());
        Object obj = builder.b().b(BeaconService.class);
        i_2.e(obj, "create(...)");
        return (BeaconService) obj;
    }
}
