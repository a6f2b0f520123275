/*
 * Holds the outcome of coupling a beacon to one kind of entity, as four immutable variants under
 * one abstract base: a machine with its beacon type, a person, a storage crop, or a storage
 * fertilizer. Each variant pairs its entity with a Beacon2 and an image Uri that may be null, and
 * the two storage variants also carry a new name. Every variant supplies value-style equals,
 * hashCode and toString over its constructor arguments, so two results built from equal parts
 * compare equal.
 */
package app.beacon.flow;

import android.net.Uri;

import com.google.android.gms.internal.firebase_auth_api.StringBuilderUtil;

import app.beacon3.Beacon2;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import app.beacon3.Machine;
import app.beacon3.Person;
import app.beacon.type.BeaconType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no members of its own; callers tell the variants apart by their concrete type.
 */
public abstract class CoupleResult {
    /**
     * Result for a machine, and the only variant that also records a BeaconType.
     */
    public static final class CoupleMachine extends CoupleResult {
        public final Machine machine;
        public final Beacon2 beacon;
        public final BeaconType beaconType;
        public final Uri imageUri;

        public CoupleMachine(Machine machine, Beacon2 beacon, BeaconType beaconType, Uri imageUri) {
            this.machine = machine;
            this.beacon = beacon;
            this.beaconType = beaconType;
            this.imageUri = imageUri;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof also rejects null, so equals(null) returns false before any field is
            // read.
            if (!(o instanceof app.beacon.flow.CoupleResult.CoupleMachine)) {
                return false;
            }
            app.beacon.flow.CoupleResult.CoupleMachine other = (app.beacon.flow.CoupleResult.CoupleMachine) o;
            Machine otherMachine = other.machine;
            // Intrinsics.areEqual tolerates null on either side, so these field checks never throw
            // even when a field is null.
            if (!Intrinsics.areEqual(machine, otherMachine)) {
                return false;
            }
            if (!Intrinsics.areEqual(beacon, other.beacon)) {
                return false;
            }
            // beaconType is compared by reference with != rather than with equals, so two results
            // match only when they hold the very same BeaconType object.
            if (beaconType != other.beaconType) {
                return false;
            }
            if (!Intrinsics.areEqual(imageUri, other.imageUri)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields in declaration order with the usual multiply-by-31 chain.
            // machine, beacon and beaconType are dereferenced directly, so hashing throws
            // NullPointerException if any of them is null, while a null imageUri just adds 0.
            // Example with hashes 1, 2 and 3 and no Uri: 31, then (2+31)*31 = 1023, then
            // (3+1023)*31 = 31806, plus 0 gives 31806. Overflow wraps silently, as int arithmetic
            // does.
            int hash = machine.hashCode() * 31;
            int hashBeacon = (beacon.hashCode() + hash) * 31;
            int hashType = (beaconType.hashCode() + hashBeacon) * 31;
            Uri uri = imageUri;
            return hashType + (uri == null ? 0 : uri.hashCode());
        }

        @Override
        public final String toString() {
            return "CoupleMachine(machine=" + machine + ", beacon=" + beacon + ", beaconType=" + beaconType + ", imageUri=" + imageUri + ")";
        }
    }

    /**
     * Result for a person; same shape as CoupleMachine but without a beacon type.
     */
    public static final class CouplePerson extends CoupleResult {
        public final Person person;
        public final Beacon2 beacon;
        public final Uri imageUri;

        public CouplePerson(Person person, Beacon2 beacon, Uri imageUri) {
            this.person = person;
            this.beacon = beacon;
            this.imageUri = imageUri;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof app.beacon.flow.CoupleResult.CouplePerson)) {
                return false;
            }
            app.beacon.flow.CoupleResult.CouplePerson other = (app.beacon.flow.CoupleResult.CouplePerson) o;
            Person otherPerson = other.person;
            if (!Intrinsics.areEqual(person, otherPerson)) {
                return false;
            }
            if (!Intrinsics.areEqual(beacon, other.beacon)) {
                return false;
            }
            if (!Intrinsics.areEqual(imageUri, other.imageUri)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same 31-based chain as CoupleMachine, over person, beacon and imageUri. person and
            // beacon must be non-null here, and a null imageUri counts as 0.
            int hash = person.hashCode() * 31;
            int hashBeacon = (beacon.hashCode() + hash) * 31;
            Uri uri = imageUri;
            return hashBeacon + (uri == null ? 0 : uri.hashCode());
        }

        @Override
        public final String toString() {
            return "CouplePerson(person=" + person + ", beacon=" + beacon + ", imageUri=" + imageUri + ")";
        }
    }

    /**
     * Result for a storage crop, carrying the new name given to it along with the image.
     */
    public static final class CoupleStorageCrop extends CoupleResult {
        public final HarvestStorageInfo crop;
        public final Beacon2 beacon;
        public final Uri imageUri;
        public final String newName;
        /** The same storage as crop, under the name the wizard's save reads. */
        public final HarvestStorageInfo harvestStorage;

        public CoupleStorageCrop(HarvestStorageInfo crop, Beacon2 beacon, Uri imageUri, String newName) {
            // Both fields get the same reference, so harvestStorage always equals crop; equals,
            // hashCode and toString look only at crop.
            this.harvestStorage = crop;
            this.crop = crop;
            this.beacon = beacon;
            this.imageUri = imageUri;
            this.newName = newName;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof app.beacon.flow.CoupleResult.CoupleStorageCrop)) {
                return false;
            }
            app.beacon.flow.CoupleResult.CoupleStorageCrop other = (app.beacon.flow.CoupleResult.CoupleStorageCrop) o;
            HarvestStorageInfo otherCrop = other.crop;
            if (!Intrinsics.areEqual(crop, otherCrop)) {
                return false;
            }
            if (!Intrinsics.areEqual(beacon, other.beacon)) {
                return false;
            }
            if (!Intrinsics.areEqual(imageUri, other.imageUri)) {
                return false;
            }
            if (!Intrinsics.areEqual(newName, other.newName)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Four-term chain: the Uri term is folded in and multiplied by 31 once more before
            // newName is added. A null imageUri or newName each contribute 0, but crop and beacon
            // must be non-null.
            int hash = crop.hashCode() * 31;
            int hashBeacon = (beacon.hashCode() + hash) * 31;
            Uri uri = imageUri;
            int hashUri = (hashBeacon + (uri == null ? 0 : uri.hashCode())) * 31;
            String name = newName;
            return hashUri + (name != null ? name.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return StringBuilderUtil.appendAndBuild(new StringBuilder("CoupleStorageCrop(crop=").append(crop).append(", beacon=").append(beacon).append(", imageUri=").append(imageUri).append(", newName="), newName, ')');
        }
    }

    /**
     * Result for a storage fertilizer. It mirrors CoupleStorageCrop field for field, with a
     * Fertilizer in place of the crop and no second aliasing field.
     */
    public static final class CoupleStorageFertilizer extends CoupleResult {
        public final Fertilizer fertilizer;
        public final Beacon2 beacon;
        public final Uri imageUri;
        public final String newName;

        public CoupleStorageFertilizer(Fertilizer fertilizer, Beacon2 beacon, Uri imageUri, String newName) {
            this.fertilizer = fertilizer;
            this.beacon = beacon;
            this.imageUri = imageUri;
            this.newName = newName;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof app.beacon.flow.CoupleResult.CoupleStorageFertilizer)) {
                return false;
            }
            app.beacon.flow.CoupleResult.CoupleStorageFertilizer other = (app.beacon.flow.CoupleResult.CoupleStorageFertilizer) o;
            Fertilizer otherFertilizer = other.fertilizer;
            if (!Intrinsics.areEqual(fertilizer, otherFertilizer)) {
                return false;
            }
            if (!Intrinsics.areEqual(beacon, other.beacon)) {
                return false;
            }
            if (!Intrinsics.areEqual(imageUri, other.imageUri)) {
                return false;
            }
            if (!Intrinsics.areEqual(newName, other.newName)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same four-term chain as CoupleStorageCrop, starting from fertilizer. fertilizer and
            // beacon must be non-null, and a null imageUri or newName adds 0.
            int hash = fertilizer.hashCode() * 31;
            int hashBeacon = (beacon.hashCode() + hash) * 31;
            Uri uri = imageUri;
            int hashUri = (hashBeacon + (uri == null ? 0 : uri.hashCode())) * 31;
            String name = newName;
            return hashUri + (name != null ? name.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return StringBuilderUtil.appendAndBuild(new StringBuilder("CoupleStorageFertilizer(fertilizer=").append(fertilizer).append(", beacon=").append(beacon).append(", imageUri=").append(imageUri).append(", newName="), newName, ')');
        }
    }
}
