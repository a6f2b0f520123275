/*
 * Converts one beacon with toApi and sends it to the beacon API as a CreateBeaconCoroutine request
 * through execute.
 */
package app.repository

import app.beacon.api.CreateBeaconCoroutine
import core.model.Beacon2
import de.mimetro.activecore.data.api.model.toApi

suspend fun createBeaconCoroutine(repository: BeaconRepositoryImpl, beacon: Beacon2) =
    repository.apiClient._beaconApi.let { api ->
        api.execute(CreateBeaconCoroutine(api, beacon.toApi(), null))
    }
