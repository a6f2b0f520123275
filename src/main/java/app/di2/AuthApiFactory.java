package app.di2;

import app.api2.ApiConfiguration;
import app.auth.AuthApi;
import k8.c_2;
import k8.d_2;
import le.i_2;
import app.coroutines.c0_2;
import wd.a_2;

/**
 * Creates AuthApi against authUrl, the only factory shown that uses it.
 */
public final class AuthApiFactory implements c_2 {
    public final ServiceModule serviceModule;
    public final a_2<c0_2.b_2> retrofitBuilderProvider;
    public final a_2<ApiConfiguration> configurationProvider;

    /**
     * Takes raw provider types, so the builder provider's element type is not checked at compile
     * time.
     */
    public AuthApiFactory(ServiceModule serviceModule, a_2 retrofitBuilderProvider, d_2 configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        c0_2.b_2 builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // Throws only if serviceModule is null; nothing else here reads the module.
        serviceModule.getClass();
        i_2.f(builder, "retrofitBuilder");
        i_2.f(configuration, "configuration");
        builder.a(configuration.authUrl());
        Object obj = builder.b().b(AuthApi.class);
        i_2.e(obj, "create(...)");
        return (AuthApi) obj;
    }
}
