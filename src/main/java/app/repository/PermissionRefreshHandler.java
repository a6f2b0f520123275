/*
 * Re-reads the location and Bluetooth scan permissions into the repository's two permission
 * subjects, using the same SDK rules as refreshPermissions. The repository runs it on each
 * subscription to locationState.
 */
package app.repository;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.subjects.BehaviorSubject;

public final class PermissionRefreshHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The argument passed at subscription is ignored.
        LocationRepositoryImpl t = this.repository;
        BehaviorSubject<Boolean> rt1 = t.gpsEnabledSubject;
        int it1 = Build.VERSION.SDK_INT;
        Context context = t.context;
        // 0 means granted, and SDK 31 and above skip the fine location check.
        Boolean rt2 = it1 >= 31 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        rt1.onNext(rt2);

        // Below SDK 31, scanning counts as granted.
        Boolean rt = it1 < 31 || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == 0;
        t.bluetoothScanEnabledSubject.onNext(rt);
        return Unit.INSTANCE;
    }

    public final LocationRepositoryImpl repository;
    public PermissionRefreshHandler(LocationRepositoryImpl locationRepositoryImpl) {
        super(1);
        this.repository = locationRepositoryImpl;
    }
}
