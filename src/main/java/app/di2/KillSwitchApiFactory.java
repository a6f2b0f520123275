// Dagger-style provider of the KillSwitchApi Retrofit service for app.di2.AppComponent.
package app.di2;

import app.api2.ApiConfiguration;
import killswitch.KillSwitchApi;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Creates KillSwitchApi against baseUrl, like the person calls.
 */
public final class KillSwitchApiFactory implements Factory {
    /**
     * The module is held only for the null check in get.
     */
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public KillSwitchApiFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        // Every get takes a new builder, so the base URL set on it cannot leak into other
        // services.
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // This fails with NullPointerException if the component was built without the module.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The kill-switch service uses the same host as PersonServiceFactory and
        // ProfileServiceFactory, while the gateway and IoT services use iotUrl. The URL's path
        // must end in a slash or Retrofit throws.
        builder.baseUrl(configuration.baseUrl());
        // A new proxy is built on every get. Its methods are parsed on first use, not here.
        Object obj = builder.build().create(KillSwitchApi.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (KillSwitchApi) obj;
    }
}
