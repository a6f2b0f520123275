// Source of the HTTP client the network component builds its Retrofit services on.
package app.http;

import okhttp3.OkHttpClient;

/**
 * AppComponent wraps it as the provider its RetrofitFactory reads.
 */
public interface BuilderProvider {
    OkHttpClient getHttpClient();
}
