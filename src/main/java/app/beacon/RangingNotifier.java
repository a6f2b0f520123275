/*
 * Turns each ranging callback from the beacon library into one list of Beacon2 values pushed to an
 * Rx emitter. Beacons without exactly three identifiers are dropped. Each kept beacon becomes a
 * Beacon2 with its ids, its name, a single timed detection and fixed defaults for the other
 * fields.
 */
package app.beacon;

import core.model.Beacon2;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public final class RangingNotifier implements RangeNotifier {
    public final io.reactivex.ObservableEmitter emitter;
    public final BeaconScannerImpl scanner;

    public RangingNotifier(BeaconScannerImpl beaconScanner, io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
        this.scanner = beaconScanner;
    }

    /**
     * A list is emitted on every callback, and it is empty when no beacon qualified.
     */
    @Override
    public final void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
        io.reactivex.ObservableEmitter objectObservableEmitter = this.emitter;
        Intrinsics.checkNotNullParameter(objectObservableEmitter, "$objectObservableEmitter");
        Intrinsics.checkNotNullParameter(this.scanner, "this$0");
        timber.log.Timber.Forest.d("beacon collection size %s", Integer.valueOf(collection.size()));
        ArrayList backingList = new ArrayList();
        for (Object next : (Iterable) collection) {
            if (((Beacon) next).getIdentifiers().size() == 3) {
                backingList.add(next);
            }
        }
        ArrayList result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(backingList, 10));
        for (Object next : backingList) {
            Beacon beacon = (Beacon) next;
            String id1 = beacon.getId1().toString();
            Intrinsics.checkNotNullExpressionValue(id1, "toString(...)");
            int id2 = beacon.getId2().toInt();
            int id3 = beacon.getId3().toInt();
            String name = beacon.getBluetoothName();
            if (name == null) {
                name = "";
            }
            double distance = beacon.getDistance();
            // Distance in metres maps as: above 3 FAR, 1 to 3 NEAR, below 1 IMMEDIATE. For
            // example, 3.0 is NEAR and 0.4 is IMMEDIATE. UNKNOWN is reached only when every
            // comparison is false, as with NaN.
            Beacon2.Range proximity = distance > ((double) 3.0f) ? Beacon2.Range.FAR : distance >= ((double) 1.0f) ? Beacon2.Range.NEAR : distance < ((double) 1.0f) ? Beacon2.Range.IMMEDIATE : Beacon2.Range.UNKNOWN;
            Beacon2.Kind category = Beacon2.Kind.UNKNOWN;
            Beacon2.Status status = Beacon2.Status.UNKNOWN;
            Beacon2.CouplingType mode = Beacon2.CouplingType.AUTOMATIC;
            // One detection per beacon per callback, stamped with the device clock and the
            // received signal strength.
            Beacon2.Detection[] samples = {new Beacon2.Detection(System.currentTimeMillis(), proximity, beacon.getRssi())};
            result.add(new Beacon2(id1, id2, id3, null, category, name, null, null, kotlin.collections.CollectionsKt.mutableListOf(samples), status, 0.0d, null, kotlin.collections.CollectionsKt.emptyList(), mode));
        }
        objectObservableEmitter.onNext(result);
    }
}
