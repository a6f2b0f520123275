/*
 * Builds the Retrofit proxy for HarvestService against harvestUrl. AppComponent wraps it in
 * DoubleCheck, so the proxy is built once, on the first get, and then shared.
 */
package app.di2;

import app.api2.ApiConfiguration;
import app.harvest.HarvestService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class HarvestServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public HarvestServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() throws if serviceModule is null, and the checks after it do the same for
        // builder and configuration.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit rejects a base URL whose path does not end in a slash; the builder keeps this
        // value for build.
        builder.baseUrl(configuration.harvestUrl());
        Object obj = builder.build().create(HarvestService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (HarvestService) obj;
    }
}
