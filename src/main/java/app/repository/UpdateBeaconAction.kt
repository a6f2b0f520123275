package app.repository

import de.mimetro.activecore.data.api.model.toApi
import core.model.Beacon2

class UpdateBeaconAction (
    private val repository: BeaconRepositoryImpl,
    private val beaconId: String,
    private val beacon: Beacon2
){
    suspend operator fun invoke(): Any? {
        val beaconApi = repository.farmnetApi._beaconApi
        val apiBeacon = beacon.toApi()
        // The given beaconId, not a field of beacon, selects which server record is updated.
        return beaconApi.call { beaconApi.updateBeacon(beaconId, apiBeacon) }
    }
}
