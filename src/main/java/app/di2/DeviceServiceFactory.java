/*
 * Builds the Retrofit proxy for DeviceService against the configuration's baseUrl, the same base
 * the account and location factories use. AppComponent caches the proxy and passes it to
 * AuthManager.
 */
package app.di2;

import app.api2.ApiConfiguration;
import de.mimetro.api.device.DeviceService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class DeviceServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public DeviceServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() throws on a null module, and the checks after it throw on a null builder or
        // configuration, before any URL is set.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        builder.baseUrl(configuration.baseUrl());
        // create returns a proxy whose calls Retrofit derives from DeviceService's annotations;
        // the check asserts the result is non-null.
        Object obj = builder.build().create(DeviceService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (DeviceService) obj;
    }
}
