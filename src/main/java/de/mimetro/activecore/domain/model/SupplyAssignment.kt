/*
 * Describes an amount of a supply assigned under a given type, with an optional Parcelable item,
 * and writes itself to and restores itself from an Android Parcel. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same field order: two strings, the amount, the
 * item, then the type's name.
 */
package de.mimetro.activecore.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SupplyAssignment<T: Parcelable> (
    val supplyAssignmentId: String? = null,
    // corresponding supply id
    val supplyId: String? = null,
    val amount : Double,
    val item: T?,

    val type: SupplyAssignmentType,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(supplyAssignmentId)
        out.writeString(supplyId)
        out.writeDouble(amount)
        out.writeParcelable(item, flags)
        out.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyAssignment<*>> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SupplyAssignment<*>> {
        override fun createFromParcel(parcel: Parcel): SupplyAssignment<*> {
            // The type argument is lost, so the item comes back as a plain Parcelable. An unknown
            // or null type name throws instead of giving a default.
            return SupplyAssignment<Parcelable>(
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readParcelable(SupplyAssignment::class.java.classLoader),
                enumValueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SupplyAssignment<*>?> {
            return arrayOfNulls(size)
        }
    }
}
