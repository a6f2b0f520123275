// Dagger-style provider of the Retrofit builder every service factory of AppComponent starts from.
package app.di2;

import app.http.BuilderProvider;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a fresh Retrofit.Builder on every get, from the HTTP client of builderProvider and the
 * component's Moshi, so each service sets its own base URL.
 */
public final class RetrofitFactory implements Factory<Retrofit.Builder> {
    public final ServiceModule serviceModule;
    public final Provider<BuilderProvider> builderProvider;
    public final Provider<Moshi> moshiProvider;

    public RetrofitFactory(ServiceModule serviceModule, Provider builderProvider, Provider moshiProvider) {
        this.serviceModule = serviceModule;
        this.builderProvider = builderProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public final Retrofit.Builder get() {
        return serviceModule.provideRetrofitBuilder(builderProvider.get().getHttpClient(), moshiProvider.get());
    }
}
