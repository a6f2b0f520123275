// A plant protection product of the catalog, assignable to a beacon as a supply; its category names what it acts against.
package app.beacon3

import android.os.Parcel
import android.os.Parcelable

/**
 * [approved] is null when the catalog does not say; only approved products are offered for
 * selection. The [type] is the item id the category label is looked up by. Equal when all fields
 * are equal.
 */
open class MiscItem(
    id: String,
    @JvmField val name: String,
    @JvmField val unit: ItemUnit,
    @JvmField val approved: Boolean?,
    @JvmField val type: Substances.Category,
) : MapController(id, type) {

    override fun equals(other: Any?): Boolean =
        other is MiscItem && other.id == id && other.name == name && other.unit == unit &&
            other.approved == approved && other.type == type

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + (approved?.hashCode() ?: 0)
        return 31 * result + type.hashCode()
    }

    override fun toString(): String =
        "MiscItem(id=$id, name=$name, unit=$unit, approved=$approved, type=$type)"

    /** Enums go by name; the read order in [CREATOR] must match. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(unit.name)
        out.writeInt(when (approved) { null -> -1; false -> 0; true -> 1 })
        out.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiscItem> = object : Parcelable.Creator<MiscItem> {
            override fun createFromParcel(parcel: Parcel) = MiscItem(
                parcel.readString()!!,
                parcel.readString()!!,
                ItemUnit.valueOf(parcel.readString()!!),
                when (parcel.readInt()) { -1 -> null; 0 -> false; else -> true },
                Substances.Category.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<MiscItem?> = arrayOfNulls(size)
        }
    }
}
