package app.beacon.api

import de.mimetro.api.beacon.model.ApiBeacon
import kotlin.coroutines.Continuation

class CreateBeaconCoroutine(
    private val api: BeaconApi,
    private val beacon: ApiBeacon
) : suspend (String) -> ApiBeacon {

    /** The R8-shaped call site also passes the (unused) completion continuation. */
    constructor(api: BeaconApi, beacon: ApiBeacon, completion: Continuation<*>?) : this(api, beacon)

    /**
     * Every call sends the beacon fixed at construction; only input varies.
     */
    override suspend operator fun invoke(input: String): ApiBeacon =
        api.service.create(input, beacon)
}
