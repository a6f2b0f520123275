/*
 * Sends the stored beacon model as an update for the stored id, forwarding the caller's input.
 */
package app.beacon.api

import de.mimetro.api.beacon.model.ApiBeacon

class UpdateBeaconCoroutine(
    private val api: BeaconApi,
    private val beaconId: String,
    private val beacon: ApiBeacon
) {
    suspend operator fun invoke(input: String) =
        api.service.update(input, beaconId, beacon)
}
