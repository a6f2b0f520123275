package app.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a notification whose tap runs the notification action on the map.
 * Sent as the "DATA_START_FROM_NOTIFICATION" extra; it carries no fields.
 */
class ActionNotificationData : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionNotificationData> {
            override fun createFromParcel(source: Parcel) = ActionNotificationData()

            override fun newArray(size: Int) = arrayOfNulls<ActionNotificationData>(size)
        }
    }
}
