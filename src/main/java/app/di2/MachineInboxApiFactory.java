/*
 * Builds the Retrofit proxy for MachineInboxApi against machineInboxUrl. AppComponent caches it as
 * cropService, and inboxService is the same provider, so both names give one proxy.
 */
package app.di2;

import app.api2.ApiConfiguration;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import machine.inbox.MachineInboxApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class MachineInboxApiFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public MachineInboxApiFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() throws on a null serviceModule; the two checks throw on a null builder or
        // configuration.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit throws if this base URL's path does not end in a slash, and build uses the
        // builder as this call leaves it.
        builder.baseUrl(configuration.machineInboxUrl());
        Object obj = builder.build().create(MachineInboxApi.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (MachineInboxApi) obj;
    }
}
