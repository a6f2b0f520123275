/*
 * Defines the rows of the map's tracking list as value objects: section headers, single beacon
 * rows, rows for a beacon's supply assignments, and add rows. Each concrete row implements equals
 * and hashCode over its constructor arguments, so two rows built from equal data compare equal.
 * MapItemDiffCallback relies on this when it checks row contents. The extra title, enabled and
 * assignment fields only mirror a constructor argument and never take part in equality or hashing.
 */
package app.map;

import app.beacon3.Beacon2;
import app.beacon3.Beacon2.DisplayType;

import com.google.android.gms.internal.firebase_auth_api.c6_2;

import de.mimetro.activecore.domain.model.SupplyAssignment;

public abstract class MapItem {

    /**
     * Rows that offer to add something rather than show it. Both subclasses pass 0 to this
     * constructor, which keeps no state.
     */
    public abstract static class AddItem extends MapItem {

        /**
         * Add row for one display type of beacon. The diff callback treats two of these as the
         * same row whenever their displayType matches, whatever their text.
         */
        public static final class AddBeacon extends AddItem {

            public final String emptyText;
            public final DisplayType displayType;
            /** The text the add row shows: the same string as emptyText. */
            public final String title;

            public AddBeacon(String emptyText,
                             DisplayType displayType) {
                super(0);
                this.emptyText = emptyText;
                this.displayType = displayType;
                this.title = emptyText;
            }

            @Override
            public final boolean equals(Object that) {
                // Identity comes first, then the type check, so a row of any other MapItem type is
                // never equal to an AddBeacon.
                if (this == that) {
                    return true;
                }
                if (!(that instanceof AddBeacon)) {
                    return false;
                }
                AddBeacon addBeacon = (AddBeacon) that;
                // areEqual is null-safe: two null texts count as equal, while one null and one
                // non-null text do not.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(emptyText, addBeacon.emptyText)) {
                    return false;
                }
                // displayType is compared by reference with ==, not through equals.
                if (!(displayType == addBeacon.displayType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Computes 31 * emptyText.hashCode() + displayType.hashCode() in int arithmetic,
                // which wraps on overflow. For emptyText "ab" (hash 3105) that is 96255 plus the
                // type's hash. Both fields must be non-null here, or a NullPointerException is
                // thrown, even though equals accepts null text.
                int result = this.emptyText.hashCode();
                return (result * 31) + this.displayType.hashCode();
            }

            @Override
            public final String toString() {
                // title is left out because it always repeats emptyText.
                return "AddBeacon(emptyText=" + this.emptyText + ", displayType=" + this.displayType + ")";
            }
        }

        /**
         * Add row tied to one beacon. SelectedTrackingItemsContinuation builds it when the chosen
         * beacon has no supply assignments, and the diff callback matches two of these by beacon
         * alone.
         */
        public static final class AddResource extends AddItem {

            public final Beacon2 beacon;
            public final String emptyText;
            /** The text the add row shows: the same string as emptyText. */
            public final String title;

            public AddResource(String emptyText,
                               Beacon2 beacon) {
                super(0);
                this.emptyText = emptyText;
                this.beacon = beacon;
                this.title = emptyText;
            }

            @Override
            public final boolean equals(Object that) {
                if (this == that) {
                    return true;
                }
                if (!(that instanceof AddResource)) {
                    return false;
                }
                AddResource addResource = (AddResource) that;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(emptyText, addResource.emptyText)) {
                    return false;
                }
                // The whole Beacon2 is compared through its equals, so any change that the
                // beacon's equals detects makes the row differ in content.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(beacon, addResource.beacon)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Uses the same 31-based scheme as AddBeacon; beacon must be non-null here.
                int result = this.emptyText.hashCode();
                return (result * 31) + this.beacon.hashCode();
            }

            @Override
            public final String toString() {
                return "AddResource(emptyText=" + this.emptyText + ", beacon=" + this.beacon + ")";
            }
        }

        public AddItem(int i) {
        }
    }

    /**
     * Section titles in the list. Each subtype holds only its text.
     */
    public abstract static class Header extends MapItem {

        public static final class BeaconsHeader extends Header {

            public final String title;

            public BeaconsHeader(String title) {
                super();
                this.title = title;
            }

            @Override
            public final boolean equals(Object that) {
                if (this == that) {
                    return true;
                }
                if (!(that instanceof BeaconsHeader)) {
                    return false;
                }
                BeaconsHeader beaconsHeader = (BeaconsHeader) that;
                // Two headers of this kind are equal exactly when their titles are equal, and two
                // null titles count as equal.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.title, beaconsHeader.title);
            }

            @Override
            public final int hashCode() {
                // title must be non-null, or this throws NullPointerException.
                return title.hashCode();
            }

            @Override
            public final String toString() {
                // The builder starts with Beacons(title=, not the class name, and is handed with
                // the title and ')' to c6_2.e.
                return c6_2.e(new StringBuilder("Beacons(title="), this.title, ')');
            }
        }

        public static final class ResourcesHeader extends Header {

            public final String title;

            public ResourcesHeader(String title) {
                super();
                this.title = title;
            }

            @Override
            public final boolean equals(Object that) {
                if (this == that) {
                    return true;
                }
                if (!(that instanceof ResourcesHeader)) {
                    return false;
                }
                ResourcesHeader resourcesHeader = (ResourcesHeader) that;
                // The rule matches BeaconsHeader's, but a BeaconsHeader and a ResourcesHeader with
                // the same title are never equal, because of the type check above.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.title, resourcesHeader.title);
            }

            @Override
            public final int hashCode() {
                return title.hashCode();
            }

            @Override
            public final String toString() {
                return c6_2.e(new StringBuilder("Resources(title="), this.title, ')');
            }
        }

        public Header(){}
    }

    /**
     * Row for one beacon with its display type and whether the row is enabled. The diff callback
     * matches these rows by beacon id, so a change of type or flag shows up as an update to the
     * same row.
     */
    public static final class SelectedBeacon extends MapItem {

        public final Beacon2 beacon;
        public final DisplayType displayType;
        public final boolean isEnabled;
        /** Whether the row can be clicked: the same value as isEnabled. */
        public final boolean enabled;

        public SelectedBeacon(Beacon2 beacon,
                              DisplayType displayType,
                              boolean isEnabled) {
            super();
            this.beacon = beacon;
            this.displayType = displayType;
            this.isEnabled = isEnabled;
            this.enabled = isEnabled;
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof SelectedBeacon)) {
                return false;
            }
            SelectedBeacon selectedBeacon = (SelectedBeacon) that;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(beacon, selectedBeacon.beacon)) {
                return false;
            }
            // displayType is compared by reference, as in AddBeacon.
            if (!(displayType == selectedBeacon.displayType)) {
                return false;
            }
            if (!(isEnabled == selectedBeacon.isEnabled)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = beacon.hashCode();
            result = (result * 31) + this.displayType.hashCode();
            // The flag adds 1 or 0 after two rounds of multiplying by 31, giving (beaconHash * 31
            // + typeHash) * 31 + 1 for an enabled row. beacon and displayType must be non-null.
            return (result * 31) + (isEnabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "SelectedBeacon(beacon=" + beacon + ", displayType=" + this.displayType + ", isEnabled=" + this.isEnabled + ")";
        }
    }

    /**
     * Row for one supply assignment of a beacon. SelectedTrackingItemsContinuation builds one of
     * these for each assignment of the selected beacon, keeping the order of its list.
     */
    public static final class SelectedResource extends MapItem {

        public final Beacon2 beacon;
        public final SupplyAssignment<?> supplyAssignment;
        /** The assignment the row shows: the same object as supplyAssignment. */
        public final SupplyAssignment<?> assignment;

        public SelectedResource(Beacon2 beacon,
                                SupplyAssignment<?> supplyAssignment) {
            super();
            // Fails at once on a null assignment, so that hashCode and the diff callback can call
            // its methods. beacon is not checked here, although hashCode needs it to be non-null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supplyAssignment, "supplyAssignment");
            this.beacon = beacon;
            this.supplyAssignment = supplyAssignment;
            this.assignment = supplyAssignment;
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof SelectedResource)) {
                return false;
            }
            SelectedResource selectedResource = (SelectedResource) that;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(beacon, selectedResource.beacon)) {
                return false;
            }
            // Compared through SupplyAssignment's equals. The diff callback instead matches these
            // rows by assignment id and item.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.supplyAssignment, selectedResource.supplyAssignment)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = beacon.hashCode();
            return (result * 31) + this.supplyAssignment.hashCode();
        }

        @Override
        public final String toString() {
            return "SelectedResource(beacon=" + beacon + ", supplyAssignment=" + this.supplyAssignment + ")";
        }
    }

    public MapItem(){}
}
