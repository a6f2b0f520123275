/*
 * Builds the Retrofit proxy for MachineService against machineUrl. AppComponent stores the
 * DoubleCheck-wrapped provider as machineService, with xlsService as an alias, so both yield one
 * proxy.
 */
package app.di2;

import app.api2.ApiConfiguration;
import app.machine.MachineService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class MachineServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public MachineServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() fails fast if serviceModule is null; the checks then reject a null builder or
        // configuration.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // A base URL whose path lacks a trailing slash makes Retrofit throw; endpoint paths
        // resolve against this one.
        builder.baseUrl(configuration.machineUrl());
        Object obj = builder.build().create(MachineService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (MachineService) obj;
    }
}
