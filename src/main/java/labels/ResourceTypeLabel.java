// Display names of the resource types a beacon can be coupled to.
package labels;

import de.mimetro.active.R;

/**
 * One constant per beacon type, under the same names, so callers look a label up with
 * valueOf(type.name()).
 */
public enum ResourceTypeLabel {
    MACHINE(R.string.resource_type_machine),
    TRAILER(R.string.resource_type_trailer),
    MANURE_SPREADER(R.string.resource_type_manure_spreader),
    DEVICE_EXTENSION(R.string.resource_type_device_extension),
    TILLAGE_EXTENSION(R.string.resource_type_tillage_extension),
    PERSON(R.string.resource_type_person),
    MANURE_UNLOAD_POINT(R.string.resource_type_manure_unload_point),
    MANURE_SPREADER_MINERAL(R.string.resource_type_manure_spreader_mineral),
    SOWING_EXTENSION(R.string.resource_type_sowing_extension),
    PLANTPROTECT_EXTENSION(R.string.resource_type_plantprotect_extension),
    HARVESTER_EXTENSION(R.string.resource_type_harvester_extension),
    HARVEST_STORAGE(R.string.resource_type_harvest_storage);

    /** The string resource of the type's name. */
    public final int labelRes;

    ResourceTypeLabel(int labelRes) {
        this.labelRes = labelRes;
    }
}
