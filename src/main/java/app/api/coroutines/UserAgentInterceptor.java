/*
 * Stamps every outgoing request with a User-Agent built from the app's version name, its build
 * version and the Android release.
 */
package app.api.coroutines;

import android.os.Build;

import app.version.AppVersionInfoSource;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
   public final AppVersionInfoSource appVersionInfo;

   public UserAgentInterceptor(AppVersionInfoSource appVersionInfo) {
      this.appVersionInfo = appVersionInfo;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      Request.Builder builder = request.newBuilder();
      AppVersionInfoSource info = appVersionInfo;
      // header replaces any User-Agent already set. For example, version "3.1" and build "3.1-x"
      // on Android "14" give "3.1/3.1-x Android/14".
      builder.header("User-Agent", info.getVersionName() + '/' + info.getBuildVersion() + " Android/" + Build.VERSION.RELEASE);
      return chain.proceed(builder.build());
   }
}
