// Turns location tracking on and off through the location use case.
package app.map

import app.usecase.LocationUseCase

class LocationTracker(private val locationUseCase: LocationUseCase) {

    fun isActive(): Boolean = locationUseCase.isTrackingEnabled()

    fun setActive(active: Boolean) {
        locationUseCase.setTrackingEnabled(active)
    }

    /** The tracking button's name for [setActive]. */
    fun setEnabled(enabled: Boolean) = setActive(enabled)
}
