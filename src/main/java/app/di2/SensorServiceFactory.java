/*
 * Builds the Retrofit proxy for SensorService against sensorUrl. AppComponent caches it as
 * sensorService, and fertilizerCatalogService is the same provider, so both names yield one proxy.
 */
package app.di2;

import app.api2.ApiConfiguration;
import app.iot.SensorService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class SensorServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public SensorServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() fails on a null module, and the checks reject a null builder or
        // configuration, before any URL is set.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit throws here unless the base URL's path ends in a slash; build reads the builder
        // as this call leaves it.
        builder.baseUrl(configuration.sensorUrl());
        Object obj = builder.build().create(SensorService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (SensorService) obj;
    }
}
