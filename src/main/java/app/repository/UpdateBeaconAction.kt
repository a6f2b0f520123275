package app.repository

import de.mimetro.activecore.data.api.model.toApi
import core.model.Beacon2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UpdateBeaconAction (
    private val repository: BeaconRepositoryImpl,
    private val beaconId: String,
    private val beacon: Beacon2
) : suspend (CoroutineScope) -> Any? {

    /** The form BeaconRepositoryImpl builds it in for rxSingle; [completion] is null there. */
    constructor(repository: BeaconRepositoryImpl, beaconId: String, beacon: Beacon2, completion: Continuation<*>?) :
        this(repository, beaconId, beacon)

    /** As the block of rxSingle: runs [invoke]. */
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        val beaconApi = repository.farmnetApi._beaconApi
        val apiBeacon = beacon.toApi()
        // The given beaconId, not a field of beacon, selects which server record is updated.
        return beaconApi.call { beaconApi.updateBeacon(beaconId, apiBeacon) }
    }
}
