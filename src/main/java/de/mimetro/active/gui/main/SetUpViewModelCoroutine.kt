/*
 * Mirrors three view-model flows into the activity's UI: the unread count drives the inbox badge,
 * each user message opens UserMessageActivity, and menu-item changes replace the snackbar popup.
 * Each flow is started with launchIn, so run returns once all three are launched and the
 * collections live as long as the given scope. For menu items, any shown popup is dismissed first;
 * a null item only clears it, while a non-null item builds a new SnackbarView and attaches it.
 */
package de.mimetro.active.gui.main

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.mimetro.active.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui5.NavClickListener
import logging.Logger2
import menu.AppMenuItem
import app.usermessage.AppUserMessage
import app.snackbar.Popup
import snackbar.SnackbarView
import app.snackbar.ViewRestoringDismissListener
import tasks.DelayedAction

class SetUpViewModelCoroutine(private val activity: MainActivity) {
    suspend fun run(scope: CoroutineScope) {
        val model = activity.viewModel
        // catch only handles errors thrown upstream by unreadCount; it logs them, the badge flow
        // then completes, and exceptions from the onEach below are not caught here.
        model.unreadCount
            .catch { e: Throwable -> Logger2.d(e) }
            .onEach { count: Int ->
                val navigationView = activity.binding.v as BottomNavigationView
                // getOrCreateBadge returns the same badge for nav_inbox on later emissions, so the
                // colours are simply reapplied each time.
                val badge = navigationView.getOrCreateBadge(R.id.nav_inbox)
                badge.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.toolButtonRed
                    )
                )
                badge.setBadgeTextColor(ContextCompat.getColor(activity, R.color.white))
                badge.setNumber(count)
                // A count of 0 hides the badge, while 3 shows it with the number 3.
                badge.setVisible(count > 0)
            }
            .launchIn(scope)
        // No catch is applied here, so an upstream error from userMessages reaches the scope
        // unlogged, and equal messages emitted twice open the activity twice.
        model.userMessages
            .onEach { message: AppUserMessage ->
                val intent = Intent(activity, UserMessageActivity::class.java)
                // The message travels under the key "aum", which UserMessageActivity must read
                // with the same key.
                intent.putExtra("aum", message)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            .launchIn(scope)
        // distinctUntilChanged skips an item equal to the previous one, so re-emitting it neither
        // dismisses nor re-shows the popup; a null still passes and clears it.
        model.menuItems
            .distinctUntilChanged()
            .onEach { message: AppMenuItem? ->
                // Dismiss the popup shown in the window or in its content view
                val decorView = activity.window.decorView as? ViewGroup
                val content =
                    decorView?.findViewById<ViewGroup>(android.R.id.content)
                // Only the first SnackbarView found in the decor view and the first in the content
                // view are dismissed, in that order.
                if (decorView != null && content != null) {
                    var i = 0
                    val n = decorView.childCount
                    while (i < n) {
                        val child = decorView.getChildAt(i)
                        if (child is SnackbarView) {
                            child.dismiss(null)
                            break
                        }
                        i++
                    }
                    i = 0
                    val nn = content.childCount
                    while (i < nn) {
                        val child = content.getChildAt(i)
                        if (child is SnackbarView) {
                            child.dismiss(null)
                            break
                        }
                        i++
                    }
                }
            }
            .filterNotNull()
            .onEach { message: AppMenuItem ->
                val configuration: Popup.Config
                configuration = Popup.Config()
                // title and summary are string resource ids resolved against the activity.
                configuration.title = activity.getString(message.title)
                configuration.actionText = activity.getString(message.summary)
                configuration.dismissible = false
                configuration.cancelable = true
                configuration.gravity = Gravity.TOP
                configuration.height = message.details
                configuration.actionListener = NavClickListener(
                    1,
                    message,
                    activity
                )
                // When icon is null the width keeps the Config default.
                val icon = message.icon
                if (icon != null) configuration.width =
                    icon.toInt()
                val popup = SnackbarView(activity)
                popup.setParams(configuration)
                val decorView = activity.window.decorView as ViewGroup
                var localView2: ViewGroup? = decorView
                val content =
                    localView2!!.findViewById<ViewGroup>(android.R.id.content)
                // Popups at the bottom go into the content view
                if (popup.parent == null) if (popup.layoutGravity == Gravity.BOTTOM) localView2 =
                    content
                if (popup.parent == null) {
                    val count = localView2!!.childCount
                    // Scans from the last child downward, so the topmost SnackbarView that is not
                    // already dismissing is found first.
                    for (i in count - 1 downTo 0) {
                        val view = localView2.getChildAt(i)
                        if (view is SnackbarView && !view.dismissing) {
                            // Drop an older active popup at once, then show the new one after the top one is gone
                            var j = 0
                            val l = i
                            // Among the children below that one, only the lowest active popup is
                            // marked dismissing, loses its pending callbacks, gets its listener
                            // called, and is removed by a DelayedAction 200 ms later.
                            while (j < l) {
                                val view = localView2.getChildAt(j)
                                if (view is SnackbarView && !view.dismissing) {
                                    view.dismissing = true
                                    val handler = view.popupHandler
                                    handler.removeCallbacksAndMessages(null)
                                    if (view.dismissListener != null) view.dismissListener!!.onDismiss()
                                    handler.postDelayed(
                                        DelayedAction(
                                            6,
                                            view
                                        ), 200L
                                    )
                                    break
                                }
                                j++
                            }
                            val dismissListener = view.dismissListener
                            // The topmost popup is dismissed with a listener wrapping its old one
                            // plus the container and the new popup, and return@onEach skips
                            // addView, leaving the new popup to be shown through that listener.
                            view.dismiss(ViewRestoringDismissListener(dismissListener, localView2, popup))
                            return@onEach
                        }
                    }
                    // Reached only when no active popup exists, so the new one is added at once.
                    localView2.addView(popup)
                }
            }
            .launchIn(scope)
    }
}
