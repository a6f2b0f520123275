// Device API contract of DevicesRepositoryImpl: devices, sensors and groups of the account.
package deviceapi

import app.beacon3.Machine
import core.model.Device
import equipment.Sensor
import io.reactivex.Single

/**
 * Remote device source of DevicesRepositoryImpl. The position history call comes from
 * remote.DeviceRepository.
 */
interface DeviceRepository : remote.DeviceRepository {

    fun getDevices(): Single<List<Device>>

    fun getSensors(): Single<List<Sensor>>

    fun getGroups(): Single<List<Machine>>
}
