// Icon and name of each beacon type on the beacon details page, under the names of Beacon2.BeaconType.
package app.beacon

import labels.ResourceTypeLabel
import types.EntityType

/** One constant per Beacon2.BeaconType, same names; the page looks one up with valueOf(type.name). */
enum class BeaconTypeRes {
    MACHINE, TRAILER, MANURE_SPREADER, DEVICE_EXTENSION, TILLAGE_EXTENSION, PERSON, MANURE_UNLOAD_POINT,
    MANURE_SPREADER_MINERAL, SOWING_EXTENSION, PLANTPROTECT_EXTENSION, HARVESTER_EXTENSION, HARVEST_STORAGE;

    /** The type's icon, the same as the entity list shows for it. */
    val iconRes: Int
        get() = EntityType.valueOf(name).iconRes

    /** The type's name, the same label the resource lists show. */
    val nameRes: Int
        get() = ResourceTypeLabel.valueOf(name).labelRes
}
