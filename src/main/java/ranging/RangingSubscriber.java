// Creation callback of the beacon scanner's ranging observable: ranges every beacon and emits each scan's list.
package ranging;

import app.beacon.BeaconScannerImpl;
import app.beacon.RangingNotifier;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;

/**
 * Replaces any earlier range notifiers with one that feeds the subscriber, then starts ranging a
 * region whose null identifiers match every beacon. Ranging is stopped by the scanner's unbind
 * task.
 */
public final class RangingSubscriber implements ObservableOnSubscribe {
    public final BeaconScannerImpl scanner;

    public RangingSubscriber(BeaconScannerImpl scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        BeaconManager manager = this.scanner.beaconManager;
        manager.removeAllRangeNotifiers();
        manager.addRangeNotifier(new RangingNotifier(this.scanner, emitter));
        manager.startRangingBeaconsInRegion(new Region("activeRegionId", null, null, null));
    }
}
