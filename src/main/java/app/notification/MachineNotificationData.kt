package app.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a notification about machines: the map opens the machine resource list.
 * Sent as the "DATA_START_FROM_NOTIFICATION" extra; it carries no fields.
 */
class MachineNotificationData : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MachineNotificationData> {
            override fun createFromParcel(source: Parcel) = MachineNotificationData()

            override fun newArray(size: Int) = arrayOfNulls<MachineNotificationData>(size)
        }
    }
}
