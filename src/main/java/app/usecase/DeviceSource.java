package app.usecase;

import java.util.List;
import kotlinx.coroutines.flow.b_2;

public interface DeviceSource {

    void setPollInterval(long value);

    void setDeviceIds(h1.b_2<? extends List<String>> deviceIds);

    b_2 observeDevices();

    BeaconListFlow2 getDeviceState();

    b_2 observeDeviceStatus();

    /**
     * Seen from Java this is a suspend call, so the result may be the suspension marker.
     */
    Object sync(SyncContinuation completion);
}
