package app.beacon;

import ad.a_2;

import app.repository.BeaconSupplyRepository;

import le.i_2;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;

/**
 * kind selects the action: 0 expects a BeaconScannerImpl target, any other value a
 * BeaconSupplyRepository; a wrong target type fails the cast.
 */
public final class BeaconUnbindTask implements a_2 {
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
                i_2.f(scanner, "this$0");
                si.a_2.a.b("oneService unbind beaconConsumer");
                // Ranging is stopped for the region with id activeRegionId and no identifiers.
                Region region = new Region("activeRegionId", null, null, null);
                BeaconManager beaconManager = scanner.beaconManager;
                beaconManager.stopRangingBeaconsInRegion(region);
                BeaconConsumer beaconConsumer = scanner.beaconConsumer;
                // Throws if beaconConsumer was never assigned, after ranging was already stopped.
                if (beaconConsumer == null) {
                    i_2.l("beaconConsumer");
                    throw null;
                }
                beaconManager.unbind(beaconConsumer);
                break;
            }
            default: {
                BeaconSupplyRepository repository = (BeaconSupplyRepository) target;
                i_2.f(repository, "this$0");
                repository.seedsThrottle.a();
                break;
            }
        }
    }
}
