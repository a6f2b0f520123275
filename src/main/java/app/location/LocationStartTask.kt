/*
 * Starts GPS updates with a PlayServiceLocationProvider as the listener that receives the fixes.
 */
package app.location

import android.content.Context
import android.location.LocationManager
import java.util.concurrent.Callable

class LocationStartTask(private val watcher: PlayServiceLocationProvider): Callable<Unit> {
    /**
     * Minimum interval 1000000 ms (about 16.7 minutes), minimum distance 5 m; callbacks arrive on
     * the calling thread's Looper.
     */
    override fun call() {
        (watcher.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000000,
                5f,
                watcher)
    }
}
