// The connectivity check and snackbar messages of the welcome tour, served by MessageHelper.
package connectivity

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import menuitems.MessageHelper

object ConnectivityMessages {
    /** True when the active network can reach the internet. */
    fun isConnected(context: Context): Boolean = MessageHelper.isOnline(context)

    fun showSnackbar(view: View, @StringRes message: Int) {
        MessageHelper.showMessage(view, message)
    }

    /** Tells the user that the device is offline. */
    fun showOffline(view: View) {
        MessageHelper.showOfflineHint(view)
    }
}
