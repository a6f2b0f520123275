/*
 * Function that checks its Long argument for null, then ignores it and returns the list given to
 * the constructor, so WarningsProvider turns every timer tick into the same warning list.
 */
package app.usecase;

import app.beacon3.NotificationDto;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DevicesPassThrough extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((Long) o, "it");
        return devices;
    }
    public final List<NotificationDto> devices;
    public DevicesPassThrough(List<NotificationDto> devices) {
        super(1);
        this.devices = devices;
    }
}
