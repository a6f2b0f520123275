/*
 * Deletes the beacon with the stored id through the service, forwarding the caller's input.
 */
package app.beacon.api

class DeleteBeaconCoroutine(
    private val api: BeaconApi,
    private val beaconId: String
) {
    suspend operator fun invoke(input: String) =
        api.service.delete(input, beaconId)
}
