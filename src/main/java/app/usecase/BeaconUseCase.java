package app.usecase;

import io.reactivex.Observable;

/**
 * Starts and stops beacon scanning and exposes the scanning state, beacon count and beacon
 * subject.
 */
public interface BeaconUseCase {
    BeaconUseCaseCompanion Companion = BeaconUseCaseCompanion.INSTANCE;

    void startScanning();

    void stopScanning();

    io.reactivex.subjects.BehaviorSubject<Boolean> beaconSubject();

    Observable<Integer> observeBeaconCount();

    final class BeaconUseCaseCompanion {
        public static final BeaconUseCaseCompanion INSTANCE = new BeaconUseCaseCompanion();
    }

    Observable<Boolean> observeScanningState();
}
