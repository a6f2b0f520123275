// The beacon and its supply under the names the beacon details page reads them.
package de.mimetro.active.gui.main.beacons.beacon_details

import android.os.Parcelable
import app.beacon.model.FertilizerType
import app.beacon3.Beacon2
import app.beacon3.Fertilizer
import app.beacon3.HarvestStorageInfo

/** The beacon's major, shown zero-padded in the first id cell. */
val Beacon2.idA: Int
    get() = major

/** The beacon's minor, shown zero-padded in the second id cell. */
val Beacon2.idB: Int
    get() = minor

/** The beacon's uuid, shown in the cell below major and minor. */
val Beacon2.description: String
    get() = id

/** The resolved supply of a storage beacon: a HarvestStorageInfo, a Fertilizer or null. */
val Beacon2.detail: Parcelable?
    get() = info

/** A seed still active in the farm's catalog; an inactive one is shown as an error. */
val HarvestStorageInfo.valid: Boolean
    get() = active

/** A fertilizer still active in the farm's catalog; an inactive one is shown as an error. */
val Fertilizer.valid: Boolean
    get() = active

/** The page's kind of the fertilizer, by the same order: mineral, organic, sludge, base (none). */
val Fertilizer.fertilizerType: FertilizerType
    get() = FertilizerType.values()[type.ordinal]
