// The types of resource a beacon can be coupled to, as the type list of the coupling flow offers them.
package entries;

import app.beacon.type.BeaconType;
import app.icon.BeaconIcon;
import labels.ResourceTypeLabel;

/**
 * One constant per beacon type, under the names of Beacon2.BeaconType, so a type converts with
 * valueOf(type.name()). Each carries its display name and icon; the coupling wizard takes it as a
 * BeaconType.
 */
public enum EntryType implements BeaconType {
    MACHINE,
    TRAILER,
    MANURE_SPREADER,
    DEVICE_EXTENSION,
    TILLAGE_EXTENSION,
    PERSON,
    MANURE_UNLOAD_POINT,
    MANURE_SPREADER_MINERAL,
    SOWING_EXTENSION,
    PLANTPROTECT_EXTENSION,
    HARVESTER_EXTENSION,
    HARVEST_STORAGE;

    /** The string resource of the type's name. */
    public final int label;

    /** The same string resource, under the name the resource overview reads it by. */
    public final int labelRes;

    /** The drawable resource of the type's icon. */
    public final int icon;

    EntryType() {
        this.label = ResourceTypeLabel.valueOf(name()).labelRes;
        this.labelRes = this.label;
        this.icon = BeaconIcon.valueOf(name()).drawableRes;
    }
}
