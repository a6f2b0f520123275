/*
 * Builds the Retrofit proxy for BeaconService against beaconUrl. get reads the builder and
 * configuration from their providers, sets the base URL, builds and creates the service, and in
 * AppComponent a DoubleCheck wrapper keeps the first result.
 */
package app.di2;

import app.api2.ApiConfiguration;
import de.mimetro.api.beacon.BeaconService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class BeaconServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public BeaconServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() fails fast on a null module, then the two checks reject a null builder or
        // configuration.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // A base URL whose path lacks a trailing slash makes Retrofit throw here.
        builder.baseUrl(configuration.beaconUrl());
        Object obj = builder.build().create(BeaconService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (BeaconService) obj;
    }
}
