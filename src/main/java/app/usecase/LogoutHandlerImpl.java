// Stops the foreground tracking service when tracking is switched off.
package app.usecase;

import app.service.AppServiceUtil;

/**
 * With tracking off nothing is left for the foreground service to track or upload, so it is
 * stopped.
 */
public final class LogoutHandlerImpl implements LogoutHandler {
    public final AppServiceUtil appServiceUtil;

    public LogoutHandlerImpl(AppServiceUtil appServiceUtil) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appServiceUtil, "appServiceUtil");
        this.appServiceUtil = appServiceUtil;
    }

    @Override
    public void handle() {
        appServiceUtil.stopService();
    }
}
