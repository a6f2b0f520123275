package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import menuitems.MessageHelper

class NetworkUtils {
    companion object {
        /** True when the active network has internet access. A null context counts as offline. */
        fun isOnline(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /** Tells the user, on a snackbar over [view], that the device is offline. */
        fun showOfflineMessage(view: View) {
            MessageHelper.showOfflineHint(view)
        }
    }
}
