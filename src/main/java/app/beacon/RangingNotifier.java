package app.beacon;

import core.model.Beacon2;

import java.util.ArrayList;
import java.util.Collection;

import le.i_2;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public final class RangingNotifier implements RangeNotifier {
    public final wc.o_2 emitter;
    public final BeaconScannerImpl scanner;

    public RangingNotifier(BeaconScannerImpl beaconScanner, id.d_2.a_2 emitter) {
        this.emitter = emitter;
        this.scanner = beaconScanner;
    }

    @Override
    public final void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
        wc.o_2 objectObservableEmitter = this.emitter;
        i_2.f(objectObservableEmitter, "$objectObservableEmitter");
        i_2.f(this.scanner, "this$0");
        si.a_2.a.b("beacon collection size %s", Integer.valueOf(collection.size()));
        ArrayList backingList = new ArrayList();
        // Beacons without exactly three identifiers are dropped, since id1 to id3 are read below.
        for (Object next : (Iterable) collection) {
            if (((Beacon) next).getIdentifiers().size() == 3) {
                backingList.add(next);
            }
        }
        ArrayList result = new ArrayList(yd.m_2.V0(backingList));
        for (Object next : backingList) {
            Beacon beacon = (Beacon) next;
            String id1 = beacon.getId1().toString();
            i_2.e(id1, "toString(...)");
            int id2 = beacon.getId2().toInt();
            int id3 = beacon.getId3().toInt();
            String name = beacon.getBluetoothName();
            // A missing Bluetooth name becomes an empty string.
            if (name == null) {
                name = "";
            }
            double distance = beacon.getDistance();
            // Distance in meters: above 3 is FAR, 1 to 3 inclusive NEAR, below 1 IMMEDIATE;
            // UNKNOWN is reached only for NaN. For example 2.0 gives NEAR, 0.5 IMMEDIATE.
            Beacon2.Proximity proximity = distance > ((double) 3.0f) ? Beacon2.Proximity.FAR : distance >= ((double) 1.0f) ? Beacon2.Proximity.NEAR : distance < ((double) 1.0f) ? Beacon2.Proximity.IMMEDIATE : Beacon2.Proximity.UNKNOWN;
            Beacon2.Category category = Beacon2.Category.UNKNOWN;
            Beacon2.Status status = Beacon2.Status.UNKNOWN;
            Beacon2.Mode mode = Beacon2.Mode.AUTOMATIC;
            // Each beacon carries a single sample stamped with the current time, its proximity and
            // its RSSI.
            Beacon2.Sample[] samples = {new Beacon2.Sample(System.currentTimeMillis(), proximity, beacon.getRssi())};
            result.add(new Beacon2(id1, id2, id3, null, category, name, null, null, n4.u0_2.X(samples), status, 0.0d, null, null, mode, 6144));
        }
        ((id.d_2.a_2) objectObservableEmitter).d(result);
    }
}
