/*
 * Holds one beacon record as eleven immutable fields and gives it value semantics: equals compares
 * all eleven, hashCode folds them in the same declaration order, and toString prints each as
 * name=value. An instance is built either from explicit values or from a core Beacon2. In that
 * case a missing poiId becomes an empty string, and the type and coupling type are kept as the
 * strings their name() returns.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.n6_2;

import core.model.Beacon2;
import de.mimetro.activecore.domain.model.SupplyAssignment;

import java.util.List;

public final class DbBeacon {
    public final String beaconPoiId;
    public final String uuid;
    public final int major;
    public final int minor;
    public final String externalId;
    public final String beaconType;
    public final String name;
    public final String imageURL;
    public final String imageToken;
    public final List<SupplyAssignment<?>> supplyAssignments;
    public final String couplingType;

    /**
     * Five parameters throw on null: beaconPoiId, uuid, beaconType, name and supplyAssignments.
     * The nullable ones are externalId, imageURL, imageToken and couplingType. The list is only
     * cast, not copied, so later changes the caller makes to it show up in equals, hashCode and
     * toString.
     */
    public DbBeacon(final String beaconPoiId, final String uuid, final int major, final int minor, final String externalId, final String beaconType, final String name, final String imageURL, final String imageToken, final List<? extends SupplyAssignment<?>> supplyAssignments, final String couplingType) {
        Intrinsics.checkNotNullParameter((Object) beaconPoiId, "beaconPoiId");
        Intrinsics.checkNotNullParameter((Object) uuid, "uuid");
        Intrinsics.checkNotNullParameter((Object) beaconType, "beaconType");
        Intrinsics.checkNotNullParameter((Object) name, "name");
        Intrinsics.checkNotNullParameter((Object) supplyAssignments, "supplyAssignments");
        this.beaconPoiId = beaconPoiId;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.externalId = externalId;
        this.beaconType = beaconType;
        this.name = name;
        this.imageURL = imageURL;
        this.imageToken = imageToken;
        this.supplyAssignments = (List<SupplyAssignment<?>>)supplyAssignments;
        this.couplingType = couplingType;
    }

    public DbBeacon(final Beacon2 coreBeacon) {
        // A null poiId becomes an empty string, so beaconPoiId is never null on this path.
        // coreBeacon.type and coreBeacon.couplingType must be non-null, because name() is called
        // on each. uuid, name and supplyAssignments still pass through the null checks of the main
        // constructor.
        this((String)((coreBeacon.poiId == null) ? "" : coreBeacon.poiId), coreBeacon.uuid, coreBeacon.major, coreBeacon.minor, coreBeacon.externalId, coreBeacon.type.name(), coreBeacon.name, coreBeacon.imageURL, coreBeacon.imageToken, coreBeacon.supplyAssignments, coreBeacon.couplingType.name());
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal at once. Otherwise fields are checked in declaration order
        // and the first difference returns false. Intrinsics.areEqual treats two nulls as equal,
        // so nullable fields match when both are null.
        if (this != o) {
            if (!(o instanceof DbBeacon)) {
                return false;
            }
            final DbBeacon item = (DbBeacon) o;
            if (!Intrinsics.areEqual(this.beaconPoiId, item.beaconPoiId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uuid, item.uuid)) {
                return false;
            }
            if (this.major != item.major) {
                return false;
            }
            if (this.minor != item.minor) {
                return false;
            }
            if (!Intrinsics.areEqual(this.externalId, item.externalId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.beaconType, item.beaconType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageURL, item.imageURL)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageToken, item.imageToken)) {
                return false;
            }
            // Lists compare element by element and in order under the List contract, so the same
            // assignments in another order make two beacons unequal.
            if (!Intrinsics.areEqual(this.supplyAssignments, item.supplyAssignments)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.couplingType, item.couplingType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // beaconPoiId seeds the value without a null check, which holds because the constructors
        // never store null there.
        final int hashCode = this.beaconPoiId.hashCode();
        final int b = n6_2.b(this.uuid, hashCode * 31, 31);
        final int hashCode2 = Integer.hashCode(this.major);
        final int n = (b + hashCode2) * 31;
        final int hashCode3 = Integer.hashCode(this.minor);
        final int n2 = (n + hashCode3) * 31;
        final String externalId = this.externalId;
        int hashCode4;
        // Each nullable field adds 0 when null, which agrees with equals treating two nulls as
        // equal.
        if (externalId == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = externalId.hashCode();
        }
        final int b2 = n6_2.b(this.name, n6_2.b(this.beaconType, (n2 + hashCode4) * 31, 31), 31);
        final String imageURL = this.imageURL;
        int hashCode5;
        if (imageURL == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = imageURL.hashCode();
        }
        final int n3 = (b2 + hashCode5) * 31;
        final String imageToken = this.imageToken;
        int hashCode6;
        if (imageToken == null) {
            hashCode6 = 0;
        } else {
            hashCode6 = imageToken.hashCode();
        }
        final int n4 = (n3 + hashCode6) * 31;
        // supplyAssignments is required, so its List hash is taken directly; changing the list's
        // contents changes this result.
        final int hashCode7 = this.supplyAssignments.hashCode();
        final int n5 = (n4 + hashCode7) * 31;
        final String couplingType = this.couplingType;
        int hashCode8;
        if (couplingType == null) {
            hashCode8 = 0;
        } else {
            hashCode8 = couplingType.hashCode();
        }
        return n5 + hashCode8;
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order, with the list printed through its own
        // toString. The last field and the closing ')' are handed to c6_2.e, whose result is
        // returned.
        final StringBuilder sb = new StringBuilder("DbBeacon(beaconPoiId=");
        sb.append(this.beaconPoiId);
        sb.append(", uuid=");
        sb.append(this.uuid);
        sb.append(", major=");
        sb.append(this.major);
        sb.append(", minor=");
        sb.append(this.minor);
        sb.append(", externalId=");
        sb.append(this.externalId);
        sb.append(", beaconType=");
        sb.append(this.beaconType);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", imageURL=");
        sb.append(this.imageURL);
        sb.append(", imageToken=");
        sb.append(this.imageToken);
        sb.append(", supplyAssignments=");
        sb.append((Object)this.supplyAssignments);
        sb.append(", couplingType=");
        return c6_2.e(sb, this.couplingType, ')');
    }
}
