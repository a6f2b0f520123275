// Icons of the entities a beacon is coupled to: one constant per beacon type, under the type's name.
package types;

import de.mimetro.active.R;

/**
 * Callers look an icon up with valueOf(type.name()), so the constants keep the names of
 * Beacon2.BeaconType; the icons are those of app.icon.BeaconIcon.
 */
public enum EntityType {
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
    public final int iconRes;

    EntityType(int iconRes) {
        this.iconRes = iconRes;
    }
}
