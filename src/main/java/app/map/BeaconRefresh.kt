// The beacon reload under the name the map screen refreshes its data with when it starts.
package app.map

import app.usecase.MqttBeaconRepository

/**
 * Reloads the beacons' seeds, fertilizers and events from the server (setRunning); force is passed
 * on as given. A failed load is thrown to the caller.
 */
suspend fun MqttBeaconRepository.refresh(force: Boolean) {
    setRunning(force)
}
