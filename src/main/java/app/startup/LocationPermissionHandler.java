/*
 * Reacts to a boolean: when fine-location permission is held it starts the tracking service, and
 * when it is not it switches tracking off in the use case. A false value does nothing, and the
 * result is always Unit.
 */
package app.startup;

import app.service.AppServiceUtil;

import de.mimetro.active.ActiveApp;

import app.usecase.LocationUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LocationPermissionHandler extends Lambda implements Function1 {
    /**
     * The application whose appServiceUtil and locationUseCase must be initialized before a true
     * value arrives.
     */
    public final ActiveApp this$0;

    public LocationPermissionHandler(ActiveApp activeApp) {
        super(1);
        this.this$0 = activeApp;
    }

    @Override // ke.l
    public final Object invoke(Object obj) {
        LocationUseCase locationUseCase;
        // The argument must be a non-null Boolean; anything else throws here.
        if (((Boolean) obj).booleanValue()) {
            ActiveApp activeApp = this.this$0;
            // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is granted.
            boolean z = androidx.core.content.ContextCompat.checkSelfPermission(activeApp, "android.permission.ACCESS_FINE_LOCATION") == 0;
            AppServiceUtil appServiceUtil;
            if (z) {
                AppServiceUtil appServiceUtil2 = activeApp.appServiceUtil;
                if (appServiceUtil2 != null) {
                    appServiceUtil = appServiceUtil2;
                } else {
                    // An unset property throws UninitializedPropertyAccessException naming that
                    // property, so nothing is started.
                    Intrinsics.throwUninitializedPropertyAccessException("appServiceUtil");
                    throw null;
                }
                appServiceUtil.startService(AppServiceUtil.ServiceType.TRACKING);
            } else {
                LocationUseCase locationUseCase2 = activeApp.locationUseCase;
                if (locationUseCase2 != null) {
                    locationUseCase = locationUseCase2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationUseCase");
                    throw null;
                }
                locationUseCase.setTrackingEnabled(false);
            }
        }
        return Unit.INSTANCE;
    }
}
