package menuitems;

import android.content.Context;

/** Connectivity check for screens that must not start network work while offline. */
public final class NetworkMonitor {
    private NetworkMonitor() {
    }

    public static boolean isConnected(Context context) {
        return MessageHelper.isOnline(context);
    }
}
