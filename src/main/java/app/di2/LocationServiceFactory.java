/*
 * Builds the Retrofit proxy for LocationService against the configuration's baseUrl, the base also
 * used for the account and device services. AppComponent caches the proxy in DoubleCheck.
 */
package app.di2;

import app.api2.ApiConfiguration;
import app.ui2.LocationService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class LocationServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public LocationServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() fails on a null module, and the two checks fail on a null builder or
        // configuration, before the URL is set.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The base URL's path must end in a slash, or Retrofit throws when it is set.
        builder.baseUrl(configuration.baseUrl());
        Object obj = builder.build().create(LocationService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (LocationService) obj;
    }
}
