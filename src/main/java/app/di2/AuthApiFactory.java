/*
 * Builds the Retrofit proxy for AuthApi against the configuration's authUrl; AppComponent caches
 * it in DoubleCheck and hands it to AuthManager.
 */
package app.di2;

import app.api2.ApiConfiguration;
import app.auth.AuthApi;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class AuthApiFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    /**
     * The parameters are raw types; AppComponent passes retrofitFactory and configProvider, which
     * supply a Retrofit.Builder and an ApiConfiguration.
     */
    public AuthApiFactory(ServiceModule serviceModule, Provider retrofitBuilderProvider, Factory configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() throws if serviceModule is null, as the two checks below do for builder and
        // configuration.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit requires this base URL's path to end in a slash.
        builder.baseUrl(configuration.authUrl());
        Object obj = builder.build().create(AuthApi.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (AuthApi) obj;
    }
}
