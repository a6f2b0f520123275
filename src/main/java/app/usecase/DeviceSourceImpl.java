/*
 * Implements DeviceSource over a DevicesRepository. The repository's RxJava streams become
 * coroutine Flows through RxConvertKt.asFlow, and the setters pass their values straight to the
 * repository. sync turns the repository's sync state into a suspend call by waiting on it with
 * FlowAwaiter.
 */
package app.usecase;

import app.beacon.select.FlowAwaiter;
import kotlinx.coroutines.rx2.RxConvertKt;
import app.repository.DevicesRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import common.FlowCaster;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DeviceSourceImpl implements DeviceSource {
    public final DevicesRepository devicesRepository;

    public DeviceSourceImpl(DevicesRepository devicesRepository) {
        super();
        Intrinsics.checkNotNullParameter(devicesRepository, "devicesRepository");
        this.devicesRepository = devicesRepository;
    }

    @Override
    public final void setPollInterval(long value) {
        // The poll interval is handed to the repository's setLastSync. observeDeviceStatus reads
        // the repository's observeLastSync stream.
        devicesRepository.setLastSync(value);
    }

    @Override
    public final void setDeviceIds(com.gojuno.koptional.Optional<? extends List<String>> deviceIds) {
        Intrinsics.checkNotNullParameter(deviceIds, "deviceIds");
        devicesRepository.saveSelectedIds(deviceIds);
    }

    @Override
    public final Flow observeDevices() {
        // asFlow gives a cold Flow, so each collector subscribes to observeSelectedIds on its own.
        return RxConvertKt.asFlow(devicesRepository.observeSelectedIds());
    }

    @Override
    public final BeaconListFlow2 getDeviceState() {
        // Each call builds a new BeaconListFlow2 around a fresh Flow of the repository devices.
        Flow deviceFlow = FlowCaster.cast(RxConvertKt.asFlow(devicesRepository.observeDevices()));
        BeaconListFlow2 deviceState = new BeaconListFlow2(deviceFlow);

        return deviceState;
    }

    @Override
    public final Flow observeDeviceStatus() {
        return RxConvertKt.asFlow(devicesRepository.observeLastSync());
    }

    @Override
    public final Object sync(kotlin.coroutines.Continuation<? super Unit> completion) {
        Object result = FlowAwaiter.await(devicesRepository.getSyncState(), completion);
        // COROUTINE_SUSPENDED must be returned unchanged so that the caller suspends and is later
        // resumed through completion; any immediate result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
