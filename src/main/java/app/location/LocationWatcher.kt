package app.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import core.model.CorePosition
import fd.g_2
import wc.f_2

abstract class LocationWatcher(val context: Context) : LocationListener {

    /**
     * The GPS enabled state is read once here, at construction. Later changes arrive only through
     * the provider callbacks below.
     */
    val gpsState = ud.a_2<Boolean>().apply {
        d((context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled("gps"))
    }

    open val gpsEnabled = gpsState.D(5)

    abstract val locations: f_2<CorePosition>

    /**
     * Kind 0 makes LocationStopTask remove this watcher's updates.
     */
    fun stopUpdates() {
        g_2(LocationStopTask(0, this))
            .e(xc.a_2.a())
            .b(ed.g_2())
    }


    /**
     * Open and empty, so subclasses decide what a new fix does.
     */
    override fun onLocationChanged(location: Location) {

    }

    final override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    /**
     * Only the GPS provider is tracked. Other providers are ignored.
     */
    final override fun onProviderEnabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            gpsState.d(true)
        }
    }

    final override fun onProviderDisabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            gpsState.d(false)
        }
    }
}
