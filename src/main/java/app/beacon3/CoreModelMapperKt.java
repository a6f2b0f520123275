package app.beacon3;

import kotlin.NoWhenBranchMatchedException;
import core.model.Beacon2;
import core.model.ReadingComparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

final public class CoreModelMapperKt {
    public static final Beacon toModel(Beacon2 coreBeacon) {
        Beacon.Proximity proximity;
        Beacon.BeaconType beaconType;
        Beacon.Mode mode;
        Intrinsics.checkNotNullParameter(coreBeacon, "<this>");
        String id = coreBeacon.id;
        int major = coreBeacon.major;
        int minor = coreBeacon.minor;
        // Proximity of the first reading after sorting; FAR when there are no readings.
        Beacon2.Proximity nearestProximity = coreBeacon.readings.isEmpty() ? Beacon2.Proximity.FAR : ((Beacon2.Reading) CollectionsKt.sortedWith(coreBeacon.readings, new ReadingComparator()).get(0)).proximity;
        // Mapped by ordinal, so the order of Beacon2.Proximity constants matters: 0 is IMMEDIATE,
        // 1 NEAR, 2 and 3 both FAR, and any other ordinal throws x7_2.
        int ordinal = nearestProximity.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                proximity = Beacon.Proximity.NEAR;
            } else if (ordinal == 2) {
                proximity = Beacon.Proximity.FAR;
            } else if (ordinal == 3) {
                proximity = Beacon.Proximity.FAR;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            proximity = Beacon.Proximity.IMMEDIATE;
        }
        // Matched by constant name; valueOf throws IllegalArgumentException when Beacon.Status has
        // no constant with the core status name.
        Beacon.Status status = Beacon.Status.valueOf(coreBeacon.status.name());
        // Also by ordinal: ordinals 0 and 1 both become MACHINE, so the target type alone cannot
        // tell them apart.
        switch (coreBeacon.type.ordinal()) {
            case 0:
            case 1:
                beaconType = Beacon.BeaconType.MACHINE;
                break;
            case 2:
                beaconType = Beacon.BeaconType.TRAILER;
                break;
            case 3:
                beaconType = Beacon.BeaconType.MANURE_SPREADER;
                break;
            case 4:
                beaconType = Beacon.BeaconType.DEVICE_EXTENSION;
                break;
            case 5:
                beaconType = Beacon.BeaconType.TILLAGE_EXTENSION;
                break;
            case 6:
                beaconType = Beacon.BeaconType.PERSON;
                break;
            case 7:
                beaconType = Beacon.BeaconType.MANURE_UNLOAD_POINT;
                break;
            case 8:
                beaconType = Beacon.BeaconType.MANURE_SPREADER_MINERAL;
                break;
            case 9:
                beaconType = Beacon.BeaconType.SOWING_EXTENSION;
                break;
            case 10:
                beaconType = Beacon.BeaconType.PLANTPROTECT_EXTENSION;
                break;
            case 11:
                beaconType = Beacon.BeaconType.HARVESTER_EXTENSION;
                break;
            case 12:
                beaconType = Beacon.BeaconType.HARVEST_STORAGE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String uid = coreBeacon.uid;
        String nsid = coreBeacon.nsid;
        String instance = coreBeacon.instance;
        // A null instance becomes an empty string, while uid and nsid pass through unchanged.
        if (instance == null) {
            instance = "";
        }
        // Ordinal 0 is AUTOMATIC and 1 MANUAL; any further mode constant throws x7_2 until it is
        // mapped here.
        int modeOrdinal = coreBeacon.mode.ordinal();
        if (modeOrdinal != 0) {
            if (modeOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            mode = Beacon.Mode.MANUAL;
        } else {
            mode = Beacon.Mode.AUTOMATIC;
        }
        return new Beacon(id, major, minor, coreBeacon.name, coreBeacon.alias, proximity, status, beaconType, uid, nsid, instance, coreBeacon.tags, mode, 2048);
    }
}
