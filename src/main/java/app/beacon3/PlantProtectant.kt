package app.beacon3

import android.os.Parcel
import android.os.Parcelable

/** A plant protection product of the farm's catalog, assignable to a beacon as a supply. */
data class PlantProtectant(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val unit: ItemUnit,
    @JvmField val active: Boolean,
    @JvmField val type: PlantProtectionScope,
) : Parcelable {

    /**
     * What the product is used against. Labels are picked by ordinal (StringResourceMapKt), in the
     * alphabetical order of their label resources.
     */
    enum class PlantProtectionScope {
        ACARICIDE,
        BACTERICIDE,
        SUPPLY_FOR_ANIMAL_PROTECTION,
        FERTILISER,
        FUNGICIDE,
        GROW_CONTROL,
        HERBICIDE,
        INSECTICIDE,
        MOLLUSCICIDE,
        NEMATICIDE,
        PHEROMONE,
        SUPPLY_FOR_PREVENTION_OF_DAMAGE_BY_GAME,
        VIRUCIDE,
        GLUE_WAX_TREE_RESIN,
        OTHER,
        RODENTICIDE,
        SYNERGIST_SAFENER,
        SPROUT_INHIBITOR,
        ADDITIVE,
        PLANT_STRENGHTENER,
        UNKNOWN,
        OBSOLETE,
    }

    /** Enums go by name; the read order in [CREATOR] must match. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(unit.name)
        out.writeInt(if (active) 1 else 0)
        out.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlantProtectant> = object : Parcelable.Creator<PlantProtectant> {
            override fun createFromParcel(parcel: Parcel) = PlantProtectant(
                parcel.readString()!!,
                parcel.readString()!!,
                ItemUnit.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                PlantProtectionScope.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<PlantProtectant?> = arrayOfNulls(size)
        }
    }
}
