// Suspendable block of BeaconRepositoryImpl.deleteBeacon that deletes one beacon on the server.
package app.repository.tasks

import app.beacon.api.BeaconApi
import kotlin.coroutines.Continuation

/**
 * BeaconApi.execute runs it with the access token. It deletes the beacon [beaconId] through the
 * beacon API's DeleteBeaconCoroutine; the server's response is not looked at. BeaconRepositoryImpl
 * passes a null [completion].
 */
class DeleteBeaconCoroutine(
    val api: BeaconApi,
    val beaconId: String,
    val completion: Continuation<*>?,
) : suspend (String) -> Unit {

    override suspend fun invoke(accessToken: String) {
        app.beacon.api.DeleteBeaconCoroutine(api, beaconId)(accessToken)
    }
}
