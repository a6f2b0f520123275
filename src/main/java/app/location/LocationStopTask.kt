/*
 * Wraps one of two teardown actions in a Callable so callers can schedule it.
 * LocationWatcher.stopUpdates wraps kind 0 in a Completable on the main thread.
 */
package app.location

import android.content.Context
import android.location.LocationManager
import app.auth.AuthManager
import java.util.concurrent.Callable

// Kind 0 stops the watcher's location updates; any other kind releases the auth manager.
class LocationStopTask(private val kind: Int, private val payload: Any): Callable<Unit> {
    override fun call() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the kind and the payload type do not
                // match.
                val watcher = payload as LocationWatcher
                with(watcher.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager) {
                    removeUpdates(watcher)
                }
            }
            else -> {
                val manager = payload as AuthManager
                // Frees one permit for whoever waits on the manager's semaphore.
                manager.semaphore.release()
            }
        }
    }
}
