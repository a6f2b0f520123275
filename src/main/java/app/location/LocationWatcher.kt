/*
 * Acts as a base location listener that tracks whether the GPS provider is enabled and leaves the
 * position stream to subclasses. A BehaviorSubject, seeded from LocationManager at construction
 * and updated by the provider callbacks, is exposed as a Flowable that keeps only the latest value
 * under backpressure. Stopping removes this listener from LocationManager on the main thread
 * through LocationStopTask kind 0.
 */
package app.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import core.model.CorePosition
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.Flowable

abstract class LocationWatcher(val context: Context) : LocationListener {

    /**
     * The seed gives each new subscriber the current state at once; "gps" is the value of
     * GPS_PROVIDER.
     */
    val gpsState = io.reactivex.subjects.BehaviorSubject.create<Boolean>().apply {
        onNext((context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled("gps"))
    }

    open val gpsEnabled = gpsState.toFlowable(io.reactivex.BackpressureStrategy.LATEST)

    abstract val locations: Flowable<CorePosition>

    /**
     * subscribeOn makes removeUpdates run on the main thread; the result of the Completable is not
     * observed here.
     */
    fun stopUpdates() {
        CompletableFromCallable(LocationStopTask(0, this))
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.internal.observers.EmptyCompletableObserver())
    }


    /** Same as stopUpdates; the name NativeRefreshRunnable uses. */
    fun stopLocationUpdates() = stopUpdates()

    /** The location stream under the name LocationRepositoryImpl uses. */
    fun locationUpdates(): Flowable<CorePosition> = locations

    /** The GPS-enabled stream under the name LocationRepositoryImpl uses. */
    fun providerStates(): Flowable<Boolean> = gpsEnabled

    /**
     * Does nothing here but stays open so subclasses can handle fixes, unlike the final callbacks
     * below.
     */
    override fun onLocationChanged(location: Location) {

    }

    final override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    /**
     * Events for providers other than GPS are ignored.
     */
    final override fun onProviderEnabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            gpsState.onNext(true)
        }
    }

    final override fun onProviderDisabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            gpsState.onNext(false)
        }
    }
}
