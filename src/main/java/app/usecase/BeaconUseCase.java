package app.usecase;

import io.reactivex.Observable;

/**
 * Starts and stops beacon scanning and exposes the scanning state, beacon count and beacon
 * subject.
 */
public interface BeaconUseCase extends DeviceRepository {
    BeaconUseCaseCompanion Companion = BeaconUseCaseCompanion.INSTANCE;

    void startScanning();

    void stopScanning();

    io.reactivex.subjects.BehaviorSubject<Boolean> beaconSubject();

    Observable<Integer> observeBeaconCount();

    final class BeaconUseCaseCompanion {
        public static final BeaconUseCaseCompanion INSTANCE = new BeaconUseCaseCompanion();
    }

    Observable<Boolean> observeScanningState();

    /** The scanning state, as DeviceStatusUseCase reads whether Bluetooth scanning is on. */
    default Observable<Boolean> observeEnabled() {
        return observeScanningState();
    }

    /**
     * The broker side of DeviceStatusUseCase: the scanning state, which follows the MQTT
     * repository's connection.
     */
    @Override
    default Observable<Boolean> observeConnected() {
        return observeScanningState();
    }

    /** Whether scanning is needed, from the beacon subject. */
    default Observable<Boolean> observeCount() {
        return beaconSubject();
    }
}
