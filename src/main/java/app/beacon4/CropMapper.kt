// The order the coupling screen lists grass and legume storages in.
package app.beacon4

import app.beacon3.HarvestStorageInfo

/** Alphabetical by storage name, ignoring case. */
class CropMapper : Comparator<HarvestStorageInfo> {
    override fun compare(a: HarvestStorageInfo, b: HarvestStorageInfo): Int = a.name.compareTo(b.name, ignoreCase = true)
}
