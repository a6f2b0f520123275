/*
 * Bundles the Android context, build environment and app version info that the endpoint classes
 * and interceptor read. Only the context is checked for null at construction.
 */
package app.di;

import android.content.Context;

import app.config.AppInfo;
import app.config.Environment;
import app.labels.AppVersionInfo;
import app.ui.ViewFinder;

public final class AppModule {
    public final Context context;

    public final Environment environment;
    public final AppInfo appInfo;

    public AppModule(Context context, ViewFinder buildConfigProvider, AppVersionInfo appVersionInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        // This assignment compiles only because ViewFinder is a subtype of Environment; likewise
        // AppVersionInfo must be a subtype of AppInfo.
        this.environment = buildConfigProvider;
        this.appInfo = appVersionInfo;
    }
}
