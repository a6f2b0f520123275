// Callable that registers a location watcher for framework GPS updates.
package legacy

import android.content.Context
import android.location.LocationManager
import app.location.LocationWatcher
import java.util.concurrent.Callable

/**
 * Requests GPS updates from the framework LocationManager for the watcher passed as payload.
 * Callers use kind 1, for the native provider, whose fixes are the location stream itself; so
 * updates come every 5,000 ms, the interval of the Play Services request, with no minimum
 * distance. A payload that is not a LocationWatcher fails the cast.
 */
class LocationManagerLegacy(private val kind: Int, private val payload: Any) : Callable<Unit> {
    override fun call() {
        val watcher = payload as LocationWatcher
        (watcher.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, watcher)
    }
}
