// Type icons of beacons: one constant per beacon type, under the type's name.
package app.icon;

import de.mimetro.active.R;

/**
 * Callers look an icon up with valueOf(type.name()), so the constants keep the names of
 * Beacon2.BeaconType.
 */
public enum BeaconIcon {
    MACHINE(R.drawable.ic_tractor),
    TRAILER(R.drawable.ic_resource_equipment),
    MANURE_SPREADER(R.drawable.ic_resource_equipment),
    DEVICE_EXTENSION(R.drawable.ic_resource_equipment),
    TILLAGE_EXTENSION(R.drawable.ic_resource_equipment),
    PERSON(R.drawable.ic_resource_person),
    MANURE_UNLOAD_POINT(R.drawable.ic_resource_location),
    MANURE_SPREADER_MINERAL(R.drawable.ic_resource_equipment),
    SOWING_EXTENSION(R.drawable.ic_resource_equipment),
    PLANTPROTECT_EXTENSION(R.drawable.ic_resource_equipment),
    HARVESTER_EXTENSION(R.drawable.ic_harvester),
    HARVEST_STORAGE(R.drawable.ic_warehouse);

    /** The drawable resource of the icon. */
    public final int drawableRes;

    BeaconIcon(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
