// Hands the app's configured OkHttpClient (see app.beacon.ui.ApiClientFactory) to ServiceLocator.
package oh;

import app.http.BuilderProvider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * Holds one client; every Retrofit service of the ServiceLocator shares it.
 */
public final class HttpClientProvider implements BuilderProvider {
    public final OkHttpClient httpClient;

    public HttpClientProvider(OkHttpClient httpClient) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.httpClient = httpClient;
    }

    @Override
    public final OkHttpClient getHttpClient() {
        return this.httpClient;
    }
}
