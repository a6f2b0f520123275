package app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import de.mimetro.active.R
import de.mimetro.active.gui.main.MainActivity
import menuitems.ItemAlpha
import menuitems.ItemBeta
import menuitems.ItemDelta
import menuitems.ItemGamma
import menuitems.MenuItem2

/** Notifications of the foreground service, and the groups warning notifications are bundled in. */
object NotificationHelper {
    /** The id the service's notification is posted and updated under. */
    const val SERVICE_NOTIFICATION_ID = 47

    private const val SERVICE_CHANNEL_ID = "0"

    /**
     * The ongoing notification of the foreground service. A resource id of -1 leaves that text
     * out; tapping the notification opens the main screen.
     */
    @JvmStatic
    fun buildNotification(context: Context, @StringRes textRes: Int, @StringRes titleRes: Int): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(SERVICE_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, SERVICE_CHANNEL_ID)
            .setSmallIcon(2131230863)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(contentIntent)
        if (titleRes != -1) builder.setContentTitle(context.getString(titleRes))
        if (textRes != -1) builder.setContentText(context.getString(textRes))
        return builder.build()
    }

    /** Replaces the service's notification with [notification]. */
    @JvmStatic
    fun showNotification(context: Context, notification: Notification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(SERVICE_NOTIFICATION_ID, notification)
    }

    /** Missing field inputs are bundled in one group, device and connection problems in another. */
    @JvmStatic
    fun errorGroup(warning: MenuItem2): String =
        if (warning is ItemBeta || warning is ItemAlpha || warning is ItemGamma || warning is ItemDelta) {
            "field_input_warnings"
        } else {
            "device_warnings"
        }
}
