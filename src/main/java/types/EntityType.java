// Icons of the entities a beacon is coupled to: one constant per beacon type, under the type's name.
package types;

import app.icon.BeaconIcon;

/**
 * Callers look an icon up with valueOf(type.name()), so the constants keep the names of
 * Beacon2.BeaconType; the icons are those of app.icon.BeaconIcon.
 */
public enum EntityType {
    MACHINE(BeaconIcon.MACHINE),
    TRAILER(BeaconIcon.TRAILER),
    MANURE_SPREADER(BeaconIcon.MANURE_SPREADER),
    DEVICE_EXTENSION(BeaconIcon.DEVICE_EXTENSION),
    TILLAGE_EXTENSION(BeaconIcon.TILLAGE_EXTENSION),
    PERSON(BeaconIcon.PERSON),
    MANURE_UNLOAD_POINT(BeaconIcon.MANURE_UNLOAD_POINT),
    MANURE_SPREADER_MINERAL(BeaconIcon.MANURE_SPREADER_MINERAL),
    SOWING_EXTENSION(BeaconIcon.SOWING_EXTENSION),
    PLANTPROTECT_EXTENSION(BeaconIcon.PLANTPROTECT_EXTENSION),
    HARVESTER_EXTENSION(BeaconIcon.HARVESTER_EXTENSION),
    HARVEST_STORAGE(BeaconIcon.HARVEST_STORAGE);

    /** The drawable resource of the icon. */
    public final int iconRes;

    EntityType(BeaconIcon icon) {
        this.iconRes = icon.drawableRes;
    }
}
