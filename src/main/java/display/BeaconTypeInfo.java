// Label and icon of each beacon type, as the resource list rows show them.
package display;

import labels.ResourceTypeLabel;
import types.EntityType;

/**
 * One constant per beacon type, under the names of Beacon2.BeaconType, so callers look a type up
 * with valueOf(type.name()); the label is that of labels.ResourceTypeLabel, the icon that of
 * types.EntityType.
 */
public enum BeaconTypeInfo {
    MACHINE(ResourceTypeLabel.MACHINE, EntityType.MACHINE),
    TRAILER(ResourceTypeLabel.TRAILER, EntityType.TRAILER),
    MANURE_SPREADER(ResourceTypeLabel.MANURE_SPREADER, EntityType.MANURE_SPREADER),
    DEVICE_EXTENSION(ResourceTypeLabel.DEVICE_EXTENSION, EntityType.DEVICE_EXTENSION),
    TILLAGE_EXTENSION(ResourceTypeLabel.TILLAGE_EXTENSION, EntityType.TILLAGE_EXTENSION),
    PERSON(ResourceTypeLabel.PERSON, EntityType.PERSON),
    MANURE_UNLOAD_POINT(ResourceTypeLabel.MANURE_UNLOAD_POINT, EntityType.MANURE_UNLOAD_POINT),
    MANURE_SPREADER_MINERAL(ResourceTypeLabel.MANURE_SPREADER_MINERAL, EntityType.MANURE_SPREADER_MINERAL),
    SOWING_EXTENSION(ResourceTypeLabel.SOWING_EXTENSION, EntityType.SOWING_EXTENSION),
    PLANTPROTECT_EXTENSION(ResourceTypeLabel.PLANTPROTECT_EXTENSION, EntityType.PLANTPROTECT_EXTENSION),
    HARVESTER_EXTENSION(ResourceTypeLabel.HARVESTER_EXTENSION, EntityType.HARVESTER_EXTENSION),
    HARVEST_STORAGE(ResourceTypeLabel.HARVEST_STORAGE, EntityType.HARVEST_STORAGE);

    /** The string resource of the type's name. */
    public final int labelRes;

    /** The drawable resource of the type's icon. */
    public final int iconRes;

    BeaconTypeInfo(ResourceTypeLabel label, EntityType icon) {
        this.labelRes = label.labelRes;
        this.iconRes = icon.iconRes;
    }
}
