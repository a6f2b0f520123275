package app.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a notification about equipment: the map opens the equipment resource list.
 * Sent as the "DATA_START_FROM_NOTIFICATION" extra; it carries no fields.
 */
class EquipmentNotificationData : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EquipmentNotificationData> {
            override fun createFromParcel(source: Parcel) = EquipmentNotificationData()

            override fun newArray(size: Int) = arrayOfNulls<EquipmentNotificationData>(size)
        }
    }
}
