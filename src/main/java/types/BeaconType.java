// Display names of the beacon types, as the supply overview's header reads them.
package types;

import labels.ResourceTypeLabel;

/**
 * One constant per beacon type, under the names of Beacon2.BeaconType, so callers look a label up
 * with valueOf(type.name()); the names are those of labels.ResourceTypeLabel.
 */
public enum BeaconType {
    MACHINE(ResourceTypeLabel.MACHINE.labelRes),
    TRAILER(ResourceTypeLabel.TRAILER.labelRes),
    MANURE_SPREADER(ResourceTypeLabel.MANURE_SPREADER.labelRes),
    DEVICE_EXTENSION(ResourceTypeLabel.DEVICE_EXTENSION.labelRes),
    TILLAGE_EXTENSION(ResourceTypeLabel.TILLAGE_EXTENSION.labelRes),
    PERSON(ResourceTypeLabel.PERSON.labelRes),
    MANURE_UNLOAD_POINT(ResourceTypeLabel.MANURE_UNLOAD_POINT.labelRes),
    MANURE_SPREADER_MINERAL(ResourceTypeLabel.MANURE_SPREADER_MINERAL.labelRes),
    SOWING_EXTENSION(ResourceTypeLabel.SOWING_EXTENSION.labelRes),
    PLANTPROTECT_EXTENSION(ResourceTypeLabel.PLANTPROTECT_EXTENSION.labelRes),
    HARVESTER_EXTENSION(ResourceTypeLabel.HARVESTER_EXTENSION.labelRes),
    HARVEST_STORAGE(ResourceTypeLabel.HARVEST_STORAGE.labelRes);

    /** The string resource of the type's name. */
    public final int labelRes;

    BeaconType(int labelRes) {
        this.labelRes = labelRes;
    }
}
