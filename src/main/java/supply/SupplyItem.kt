// Base of the supplies a beacon's assignments point to by id (plant protection products and the like).
package supply

import android.os.Parcelable

/** A supply of the farm's catalog; assignments find it by [id]. */
abstract class SupplyItem(@JvmField val id: String) : Parcelable
