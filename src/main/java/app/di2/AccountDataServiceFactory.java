/*
 * Builds the Retrofit proxy for AccountDataService against the configuration's accountDataUrl.
 * AppComponent wraps this factory in DoubleCheck and stores it as mapService, with dummyService as
 * an alias, so the proxy is built once and shared.
 */
package app.di2;

import app.api2.ApiConfiguration;
import app.auth.AccountDataService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class AccountDataServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public AccountDataServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() throws if serviceModule is null, and the two checks below throw on a null
        // builder or configuration, all before the builder is touched.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit rejects a base URL whose path does not end in a slash; build then reads the
        // builder as this call leaves it.
        builder.baseUrl(configuration.accountDataUrl());
        Object obj = builder.build().create(AccountDataService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (AccountDataService) obj;
    }
}
