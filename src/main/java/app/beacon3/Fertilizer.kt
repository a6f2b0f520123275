package app.beacon3

import android.os.Parcel
import android.os.Parcelable

/** A fertilizer of the farm's catalog, assignable to a beacon as a supply. */
data class Fertilizer(
    @JvmField val id: String,
    @JvmField val active: Boolean,
    @JvmField val catalogId: String?,
    @JvmField val name: String,
    @JvmField val unit: ItemUnit,
    @JvmField val type: FertilizerType,
) : Parcelable {

    /** Whether the fertilizer can be shown without asking for details: an active one with a name. */
    val complete: Boolean
        get() = active && name.isNotBlank()

    /** Order matters: list labels are picked by ordinal (BASE has none). */
    enum class FertilizerType { MINERAL, ORGANIC, SLUDGE, BASE }

    /** Enums go by name; the read order in [CREATOR] must match. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (active) 1 else 0)
        out.writeString(catalogId)
        out.writeString(name)
        out.writeString(unit.name)
        out.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fertilizer> = object : Parcelable.Creator<Fertilizer> {
            override fun createFromParcel(parcel: Parcel) = Fertilizer(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                ItemUnit.valueOf(parcel.readString()!!),
                FertilizerType.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<Fertilizer?> = arrayOfNulls(size)
        }
    }
}
