// The backend API holder of BeaconRepositoryImpl under the names its Kotlin helpers use.
package app.repository

import app.api2.ServiceLocator

/** The repository's backendApi, as UpdateBeaconAction reads it. */
val BeaconRepositoryImpl.farmnetApi: ServiceLocator
    get() = backendApi

/** The repository's backendApi, as createBeaconCoroutine reads it. */
val BeaconRepositoryImpl.apiClient: ServiceLocator
    get() = backendApi

/** Puts [beacon] as the server record [beaconPoiId], with the current bearer token. */
suspend fun app.beacon.api.BeaconApi.updateBeacon(
    beaconPoiId: String,
    beacon: de.mimetro.api.beacon.model.ApiBeacon,
): de.mimetro.api.beacon.model.ApiBeacon = execute { token -> service.update(token, beaconPoiId, beacon) }
