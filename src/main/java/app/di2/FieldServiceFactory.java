/*
 * Builds the Retrofit proxy for FieldService against fieldUrl. In AppComponent the factory sits
 * behind DoubleCheck, so get runs once and later callers receive the same proxy.
 */
package app.di2;

import app.api2.ApiConfiguration;
import de.mimetro.api.field.FieldService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class FieldServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public FieldServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // A null module makes getClass() throw; a null builder or configuration trips the checks
        // that follow.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit throws here unless the base URL's path ends in a slash; each relative endpoint
        // path in FieldService resolves against it.
        builder.baseUrl(configuration.fieldUrl());
        Object obj = builder.build().create(FieldService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (FieldService) obj;
    }
}
