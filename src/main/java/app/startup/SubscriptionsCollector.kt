/*
 * Starts two long-running collectors in the given scope and returns once both are launched; they
 * stop when the scope is cancelled. The first watches the sync state together with the foreground
 * activity and opens the logout screen when syncing has stopped on a signed-in screen. The second
 * maps message warnings to theme configurations and combines them with the location-active state.
 * It then rebuilds the system notifications: it clears them all, posts one notification per
 * warning on channel "1" or "2", and adds a group summary for each warning's group.
 */
package app.startup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.startup.RxFlows as FlowHelpers
import app.messages.toThemeConfig
import app.notifications.NotificationHelper
import common.FlowCaster
import common.NotificationExtras
import de.mimetro.active.ActiveApp
import de.mimetro.active.R
import de.mimetro.active.gui.feedback.FeedbackActivity
import de.mimetro.active.gui.logout.LogoutActivity
import de.mimetro.active.gui.main.MainActivity
import de.mimetro.active.gui.profile.ProfileActivity
import de.mimetro.active.gui.welcometour.WelcomeTourActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import menuitems.ItemAlpha
import menuitems.ItemBeta
import menuitems.ItemDelta
import menuitems.ItemGamma

/**
 * Holds only the application object, which supplies the use cases, the lifecycle observer, and the
 * Context used for intents, strings and system services.
 */
internal class SubscriptionsCollector(private val app: ActiveApp) {

    suspend fun collect(scope: CoroutineScope) {
        app.registrationUseCase.observeSyncing()
                .combine(app.activeLifecycleObserver.foregroundActivityFlow, ::Pair)
                .flatMapLatest { (isSyncing, activity) ->
                    // Log out after a short delay while one of the signed-in screens is in front
                    if (!isSyncing && (activity is MainActivity || activity is WelcomeTourActivity || activity is FeedbackActivity || activity is ProfileActivity)) {
                        // Because of flatMapLatest, a new sync state or foreground activity within
                        // this second cancels the pending delay, so the logout starts only if the
                        // state holds for the full second.
                        delay(1_000)
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context rather than from an activity.
                        app.startActivity(Intent(app, LogoutActivity::class.java).putExtra("DEREGISTER_REASON", LogoutActivity.DeregisterReason.AUTH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    // The inner flow emits nothing, so the chain runs only for the side effect
                    // above.
                    emptyFlow<Unit>()
                }.launchIn(scope)

        // The list!! throws if the source ever emits null.
        val warnings = FlowCaster.cast(FlowHelpers.asFlow(app.messageUseCase.warnings))
                .map { list -> list!!.map { it.toThemeConfig() } }
        warnings.combine(app.locationUseCase.observeActive()) { items, isActive ->
            if (items.isNotEmpty()) {
                if (isActive) return@combine
                if (!app.locationUseCase.shouldNotify()) return@combine
            }
            val n = app.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            n.cancelAll()
            items.forEach { warning ->

                val notificationIntent = Intent(app, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("DATA_START_FROM_NOTIFICATION", NotificationExtras.toExtra(warning))
                }
                // Request codes start at 127 by list position, so the third warning gets 129.
                // indexOf returns the first equal element, so equal warnings share a code, and
                // FLAG_UPDATE_CURRENT then replaces the earlier extras.
                val pendingId = 127 + items.indexOf(warning)
                val pendingIntent = PendingIntent
                        .getActivity(app, pendingId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // The four item types go to channel "2" and all other warnings to "1". The same
                // test also picks the channel name and the summary request code below.
                val mutableNotification = NotificationCompat.Builder(app,
                        if (warning is ItemBeta || warning is ItemAlpha || warning is ItemGamma || warning is ItemDelta) "2" else "1")

                mutableNotification.setSmallIcon(warning.icon ?: 2131230863)

                mutableNotification.setContentTitle(app.getString(warning.title))
                        .setContentText(app.getString(warning.summary))
                mutableNotification.setColor(ContextCompat.getColor(app, warning.color))
                NotificationCompat.PRIORITY_DEFAULT.also { mutableNotification.setPriority(it) }
                mutableNotification.setGroup(NotificationHelper.errorGroup(warning))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(app.getString(warning.summary)))
                        .setAutoCancel(true)
                        .let { builder -> pendingIntent?.let { intent -> builder.setContentIntent(intent) } }
                val notification = mutableNotification.build()
                val channelId = if (warning is ItemBeta || warning is ItemAlpha || warning is ItemGamma || warning is ItemDelta) {
                    R.string.manage_alerts_bulk
                } else {
                    R.string.manage_alerts_one
                }
                val channelName: String = app.getString(channelId)
                val n2 = app.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The channel takes the builder's id, a name from the matching string resource,
                // and high importance.
                n2.createNotificationChannel(NotificationChannel(notification.channelId, channelName, NotificationManager.IMPORTANCE_HIGH))
                // The id is the current time in milliseconds cut to Int, so posts made in
                // different milliseconds get different ids and do not replace one another.
                n2.notify(System.currentTimeMillis().toInt(), notification)

                val n3 = app.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val activeNotifications = n3.activeNotifications
                // Only active notifications carrying this warning's group key count toward the
                // summary check.
                val groupedNotifications = activeNotifications.filter { it.notification.group == NotificationHelper.errorGroup(warning) }
                // Post a summary for the group this warning belongs to
                if (groupedNotifications.isNotEmpty()) {
                    val activeNotification = Intent(app, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("DATA_START_FROM_NOTIFICATION", NotificationExtras.toExtra(warning))
                    }
                    // The summary uses 99 for the four item types and 98 otherwise, as both
                    // request code and notification id. Each later summary of the same kind
                    // therefore replaces the earlier one.
                    val index = if ((warning is ItemBeta || warning is ItemAlpha || warning is ItemGamma || warning is ItemDelta))
                        99
                    else
                        98
                    val i = PendingIntent.getActivity(app, index, activeNotification, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                    val group = NotificationCompat.Builder(app,
                            if (warning is ItemBeta || warning is ItemAlpha || warning is ItemGamma || warning is ItemDelta) "2" else "1")

                    group.setSmallIcon(warning.icon ?: 2131230863)

                    group.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setGroup(NotificationHelper.errorGroup(warning))
                            .setGroupSummary(true)
                            .setCategory(NotificationCompat.CATEGORY_EVENT)
                            .setAutoCancel(true)
                            .let { builder -> i?.let { intent -> builder.setContentIntent(intent) } }

                    val s = group.build()
                    n3.notify(index, s)
                }
            }
        }.launchIn(scope)
    }
}
