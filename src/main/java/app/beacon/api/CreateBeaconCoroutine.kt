package app.beacon.api

import de.mimetro.api.beacon.model.ApiBeacon

class CreateBeaconCoroutine(
    private val api: BeaconApi,
    private val beacon: ApiBeacon
) {
    /**
     * Every call sends the beacon fixed at construction; only input varies.
     */
    suspend operator fun invoke(input: String) =
        api.service.create(input, beacon)
}
