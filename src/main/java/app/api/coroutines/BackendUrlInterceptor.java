/*
 * Rewrites each outgoing request URL according to the "backend" preference before passing it down
 * the OkHttp chain. The preference is read on every call, so a changed setting applies to the next
 * request without rebuilding the client. Each known value runs its own chain of string
 * replacements, and any other value leaves the request as it is.
 */
package app.api.coroutines;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import prefs.PreferencesStore;

// Points requests at the backend chosen in the preferences by rewriting the test host names.
public final class BackendUrlInterceptor implements Interceptor {
   /**
    * Read on each request, never cached here.
    */
   public final PreferencesStore preferences;

   public BackendUrlInterceptor(PreferencesStore preferences) {
      this.preferences = preferences;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      // An absent key yields the empty string, which matches no case and falls through to the
      // unchanged request.
      String backend = this.preferences.getString("backend", "");
      switch (backend) {
      case "prod": {
         Request request = chain.request();
         Request.Builder builder = request.newBuilder();
         // Replacements act on the whole URL string, path and query included, in the order
         // written; for example "iot-test" becomes "iot" and a "test-" prefix is dropped.
         builder.url(request.url().toString().replace("test-", "").replace("iot-test", "iot").replace("test-auth", "auth"));
         return chain.proceed(builder.build());
      }
      case "preprod": {
         Request request = chain.request();
         Request.Builder builder = request.newBuilder();
         // Same idea for preprod: "test-" becomes "pp-" and "iot-test" becomes "iot-perf".
         builder.url(request.url().toString().replace("test-", "pp-").replace("iot-test", "iot-perf").replace("test-auth", "pp-auth"));
         return chain.proceed(builder.build());
      }
      case "dev-13": {
         Request request = chain.request();
         Request.Builder builder = request.newBuilder();
         builder.url(request.url().toString().replace("test-", "dev-13-").replace("test-auth", "dev-13-auth"));
         return chain.proceed(builder.build());
      }
      // Other values, the empty default included, end up at the untouched request below.
      default:
         break;
      }

      return chain.proceed(chain.request());
   }
}
