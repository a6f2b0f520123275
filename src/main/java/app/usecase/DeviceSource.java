package app.usecase;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface DeviceSource {

    void setPollInterval(long value);

    void setDeviceIds(com.gojuno.koptional.Optional<? extends List<String>> deviceIds);

    Flow observeDevices();

    BeaconListFlow2 getDeviceState();

    Flow observeDeviceStatus();

    /**
     * Seen from Java this is a suspend call, so the result may be the suspension marker.
     */
    Object sync(kotlin.coroutines.Continuation<? super kotlin.Unit> completion);

    /** The last device sync time, as the information screen shows when colleagues were updated. */
    default Flow lastColleaguesTimestamp() {
        return observeDeviceStatus();
    }
}
