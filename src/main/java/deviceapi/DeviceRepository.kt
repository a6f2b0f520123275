package deviceapi

import core.model.CorePosition
import core.model.Device
import devicemodel.DeviceGroup
import devicemodel.Sensor
import io.reactivex.Single

/**
 * Remote device source of DevicesRepositoryImpl.
 */
interface DeviceRepository {

    fun getDevices(): Single<List<Device>>

    fun getSensors(): Single<List<Sensor>>

    fun getGroups(): Single<List<DeviceGroup>>

    /** Positions of one device recorded after [from] (ms). */
    fun fetchPositions(deviceId: String, from: Long): Single<List<CorePosition>>
}
