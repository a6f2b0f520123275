package app.usecase;

import app.beacon3.NotificationDto;
import java.util.List;
import ke.Function1;
import le.Intrinsics;
import le.Lambda;

public final class DevicesPassThrough extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object o) {
        // The tick value is ignored, so every tick re-emits the same warning list.
        Intrinsics.f((Long) o, "it");
        return devices;
    }
    public final List<NotificationDto> devices;
    public DevicesPassThrough(List<NotificationDto> devices) {
        super(1);
        this.devices = devices;
    }
}
