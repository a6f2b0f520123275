/*
 * Each collection of the returned flow runs the request through execute and emits its one result.
 */
package app.beacon.api

import kotlinx.coroutines.flow.flow

class GetAllBeaconsCoroutine(
    private val api: BeaconApi
) {
    operator fun invoke() = flow {
        api.execute { input ->
            api.service.getAllBeacons(input)
        }.also {
            emit(it)
        }
    }
}
