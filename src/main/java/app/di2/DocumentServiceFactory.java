// Dagger-style provider of the PlantProtectantApi Retrofit service for app.di2.AppComponent.
package app.di2;

import app.api2.ApiConfiguration;
import zenlebex.PlantProtectantApi;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Creates PlantProtectantApi against baseUrl, where the plant protectant sync lives (/v1/zenlebex/sync).
 */
public final class DocumentServiceFactory implements Factory {
    /**
     * The module is held only so that get can check it is set. None of its methods are called
     * here.
     */
    public final ServiceModule serviceModule;
    /**
     * This provider is asked once per get. RetrofitFactory returns a new builder each time, so
     * setting the base URL below does not change another service's builder.
     */
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public DocumentServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass throws NullPointerException when the module is null, so a component built
        // without it fails here.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit rejects a base URL whose path does not end in a slash, so baseUrl() must end
        // with one.
        builder.baseUrl(configuration.baseUrl());
        // Each get builds its own Retrofit and a new service proxy. Nothing is cached in this
        // class.
        Object obj = builder.build().create(PlantProtectantApi.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (PlantProtectantApi) obj;
    }
}
