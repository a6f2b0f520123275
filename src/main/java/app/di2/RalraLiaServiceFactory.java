/*
 * Builds the Retrofit proxy for RalraLiaService. get takes a builder and the configuration from
 * their providers, sets the base URL, builds Retrofit and creates the service, and AppComponent
 * keeps the first result behind DoubleCheck.
 */
package app.di2;

import app.api2.ApiConfiguration;
import de.mimetro.api.ralralia.RalraLiaService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Creates RalraLiaService against ralraLiaUrl, separate from the URL the IoT service uses.
 */
public final class RalraLiaServiceFactory implements Factory {
    /**
     * The providers are read on each get; AppComponent passes retrofitFactory and configProvider.
     */
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public RalraLiaServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() throws when serviceModule is null; the checks after it throw for a null
        // builder or configuration.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit throws unless the base URL's path ends in a slash; build uses the builder as it
        // stands after this call.
        builder.baseUrl(configuration.ralraLiaUrl());
        Object obj = builder.build().create(RalraLiaService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (RalraLiaService) obj;
    }
}
