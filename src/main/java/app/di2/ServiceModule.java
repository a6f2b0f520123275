// Module of the network component (app.di2.AppComponent): how its Retrofit builders are set up.
package app.di2;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The service factories only check that the module is set; the Moshi instance of the component
 * comes from app.beacon.ProviderFactory (kind 2) with this module.
 */
public final class ServiceModule extends app.scheduling.SchedulerModule {

    /**
     * A new builder for each service: the shared HTTP client, JSON bodies through Moshi and
     * RxJava 2 return types. The caller sets the base URL.
     */
    public final Retrofit.Builder provideRetrofitBuilder(OkHttpClient httpClient, Moshi moshi) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(new MoshiConverters(moshi))
                .addCallAdapterFactory(new RxCallAdapters());
    }
}
