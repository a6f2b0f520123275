// Labels of the sections beacons are listed in: one constant per Beacon2.DisplayType, under its name.
package categories;

import de.mimetro.active.R;

/**
 * Callers look a label up with valueOf(category.name()), so the constants keep the names of
 * Beacon2.DisplayType.
 */
public enum BeaconCategory {
    MACHINE(R.string.resource_type_machine),
    PERSON(R.string.resource_type_person),
    EQUIPMENT(R.string.beacon_category_equipment),
    LOCATION(R.string.beacon_category_location);

    /** The string resource of the label. */
    public final int labelRes;

    BeaconCategory(int labelRes) {
        this.labelRes = labelRes;
    }
}
