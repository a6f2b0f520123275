package app.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a notification that opens the app without further navigation.
 * Sent as the "DATA_START_FROM_NOTIFICATION" extra; it carries no fields.
 */
class DefaultNotificationData : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultNotificationData> {
            override fun createFromParcel(source: Parcel) = DefaultNotificationData()

            override fun newArray(size: Int) = arrayOfNulls<DefaultNotificationData>(size)
        }
    }
}
