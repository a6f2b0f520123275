// Suspendable task of BeaconRepositoryImpl.getDetails that creates a new beacon on the server.
package app.repository.tasks

import app.repository.BeaconRepositoryImpl
import app.repository.createBeaconCoroutine
import core.model.Beacon2
import de.mimetro.api.beacon.model.ApiBeacon
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * In a package of its own, so that the Kotlin of app.repository keeps the beacon API's class of
 * this name. Runs createBeaconCoroutine for one repository and beacon; BeaconRepositoryImpl hands it to
 * rxSingle as the block and passes a null [completion].
 */
class CreateBeaconCoroutine(
    val repository: BeaconRepositoryImpl,
    val beacon: Beacon2,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ApiBeacon {

    override suspend fun invoke(scope: CoroutineScope): ApiBeacon = createBeaconCoroutine(repository, beacon)
}
