/*
 * Rx action whose run does one of two jobs chosen by kind. Kind 0 stops ranging and unbinds the
 * beacon consumer of a BeaconScannerImpl. Any other value releases a throttle permit of a
 * BeaconSupplyRepository. target must be of the type its kind expects, or run fails with a
 * ClassCastException.
 */
package app.beacon;

import io.reactivex.functions.Action;

import app.repository.BeaconSupplyRepository;

import kotlin.jvm.internal.Intrinsics;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;

public final class BeaconUnbindTask implements Action {
    public final Object target;
    public final int kind;

    public BeaconUnbindTask(int k, Object o) {
        this.kind = k;
        this.target = o;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BeaconScannerImpl scanner = (BeaconScannerImpl) target;
                Intrinsics.checkNotNullParameter(scanner, "this$0");
                timber.log.Timber.Forest.d("oneService unbind beaconConsumer");
                // Null identifiers make this region match any beacon. The library tells regions
                // apart by unique id, so this stops ranging that was started under the same id.
                Region region = new Region("activeRegionId", null, null, null);
                BeaconManager beaconManager = scanner.beaconManager;
                // The beacon library declares RemoteException; it reaches the caller unchecked.
                try {
                beaconManager.stopRangingBeaconsInRegion(region);
                } catch (android.os.RemoteException e) {
                    throw new RuntimeException(e);
                }
                // Ranging has already been stopped when this check runs, so an unset consumer
                // throws after the stop but before unbind.
                BeaconConsumer beaconConsumer = scanner.beaconConsumer;
                if (beaconConsumer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("beaconConsumer");
                    throw null;
                }
                beaconManager.unbind(beaconConsumer);
                break;
            }
            default: {
                BeaconSupplyRepository repository = (BeaconSupplyRepository) target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                repository.seedsThrottle.releasePermit();
                break;
            }
        }
    }
}
