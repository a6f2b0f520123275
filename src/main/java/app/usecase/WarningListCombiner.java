/*
 * Merges five Boolean warning flags and an optional field warning into one NotificationDto list,
 * serving as the function for RxJava's six-way combineLatest. Each true flag adds its own
 * constant.
 */
package app.usecase;

import io.reactivex.functions.Function6;
import app.beacon3.NotificationDto;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class WarningListCombiner<T1, T2, T3, T4, T5, T6, R> implements Function6<T1, T2, T3, T4, T5, T6, R> {

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Intrinsics.checkParameterIsNotNull(t4, "t4");
        Intrinsics.checkParameterIsNotNull(t5, "t5");
        Intrinsics.checkParameterIsNotNull(t6, "t6");
        com.gojuno.koptional.Optional fieldInputWarning = (com.gojuno.koptional.Optional) t6;
        Boolean noLocationFound = (Boolean) t5;
        Boolean permissionMissing = (Boolean) t4;
        Boolean locationDisabled = (Boolean) t3;
        Boolean noInternet = (Boolean) t2;
        Boolean noBluetooth = (Boolean) t1;
        // The list order is GPS, no location, Bluetooth, permission, field warning, internet,
        // which is not the argument order. WarningsProvider's refresher looks only at the first
        // entry, so a field warning comes first only when the four flags before it are false. A
        // new ArrayList is built on every call.
        ArrayList list = new ArrayList<>();
        if (locationDisabled) {
            list.add(NotificationDto.GPS_DISABLED);
        }
        if (noLocationFound) {
            list.add(NotificationDto.NO_LOCATION_FOUND);
        }
        if (noBluetooth) {
            list.add(NotificationDto.NO_BLUETOOTH);
        }
        if (permissionMissing) {
            list.add(NotificationDto.NO_BLUETOOTH_PERMISSION);
        }
        // None gives null here, so no field entry is added.
        NotificationDto warning = (NotificationDto) fieldInputWarning.toNullable();
        if (warning != null) {
            list.add(warning);
        }
        if (noInternet) {
            list.add(NotificationDto.NO_INTERNET);
        }

        return (R) list;
    }
}
