/*
 * Wraps snackbar display and a network check behind static entry points. showMessage and
 * showOfflineHint both go through the Companion instance to SnackbarHelper. showOfflineHint always
 * uses the connectivity error text. isOnline reads the active network's capabilities and needs no
 * earlier call.
 */
package menuitems;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.annotation.StringRes;

/** Messages shown to the user as snackbars, and the connectivity check that decides on the offline hint. */
public final class MessageHelper {
    public static final Companion Companion = new Companion();

    public static void showMessage(View view, @StringRes int message) {
        Companion.showMessage(view, message);
    }

    public static void showOfflineHint(View view) {
        Companion.showMessage(view, de.mimetro.active.R.string.error_http_connectivity);
    }

    /** True when the active network can reach the internet. */
    public static boolean isOnline(Context context) {
        // A missing connectivity service, no active network, or no capabilities for that network
        // each count as offline. Otherwise the result is whether the INTERNET capability is
        // declared, not whether the connection was validated.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static final class Companion {
        private Companion() {
        }

        public static void showMessage(Companion companion, View view, @StringRes int message) {
            companion.showMessage(view, message);
        }

        public void showMessage(View view, @StringRes int message) {
            SnackbarHelper.Companion.showSnackbar(view, message);
        }
    }
}
