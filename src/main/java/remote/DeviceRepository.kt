// Position history part of the device API, the type DeviceFetchHandler reads it as.
package remote

import core.model.CorePosition
import io.reactivex.Single

/**
 * deviceapi.DeviceRepository extends it with the device, sensor and group lists.
 */
interface DeviceRepository {

    /** Positions of one device recorded after [from] (ms). */
    fun fetchPositions(deviceId: String, from: Long): Single<List<CorePosition>>
}
