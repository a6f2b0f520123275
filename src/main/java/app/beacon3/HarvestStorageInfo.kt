package app.beacon3

import android.os.Parcel
import android.os.Parcelable

/**
 * A seed of the farm's catalog with the crop ([culture]) it grows, assignable to a beacon as a
 * supply and shown for harvest storages.
 */
data class HarvestStorageInfo(
    @JvmField val id: String,
    @JvmField val active: Boolean,
    @JvmField val name: String,
    @JvmField val unit: ItemUnit,
    @JvmField val culture: Culture,
) : Parcelable {

    /** The culture under the names the crop lists and filters read: its name, its category as [Crop.type]. */
    @JvmField
    val crop: Crop = Crop(culture.name, Crop.Type.valueOf(culture.category.name))

    /** The storage itself, as the coupling wizard and the details page name it. */
    @JvmField
    val storage: Storage = Storage(name)

    /** Whether the seed can be shown without asking for details: an active seed with a name. */
    val complete: Boolean
        get() = active && name.isNotBlank()

    /** A harvest storage by its [name]; [label] is what the screens show. */
    class Storage(@JvmField val name: String) {
        val label: String
            get() = name
    }

    /** [Culture] as the crop lists see it; [Type] has the same names as [Culture.CultureCategory]. */
    class Crop(@JvmField val name: String, @JvmField val type: Type) {
        enum class Type { WHEAT, TRITICALE, BARLEY, GRASS, RAPE, LEGUMES, CORN, OTHER, MUSTARD }
    }

    data class Culture(
        @JvmField val id: String,
        @JvmField val name: String,
        @JvmField val category: CultureCategory,
    ) {
        enum class CultureCategory { WHEAT, TRITICALE, BARLEY, GRASS, RAPE, LEGUMES, CORN, OTHER, MUSTARD }
    }

    /** Enums go by name; the read order in [CREATOR] must match. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (active) 1 else 0)
        out.writeString(name)
        out.writeString(unit.name)
        out.writeString(culture.id)
        out.writeString(culture.name)
        out.writeString(culture.category.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HarvestStorageInfo> = object : Parcelable.Creator<HarvestStorageInfo> {
            override fun createFromParcel(parcel: Parcel) = HarvestStorageInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                ItemUnit.valueOf(parcel.readString()!!),
                Culture(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Culture.CultureCategory.valueOf(parcel.readString()!!),
                ),
            )

            override fun newArray(size: Int): Array<HarvestStorageInfo?> = arrayOfNulls(size)
        }
    }
}
